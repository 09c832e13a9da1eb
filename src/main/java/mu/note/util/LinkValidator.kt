/*
 * Pulls note, magazine, creator, store, membership and editor ids out of URL strings using the
 * precompiled patterns in NoteLinkRegex. Most extractors first drop the query through stripQuery,
 * then run find() and return capture group 1. They return null on null input or when nothing
 * matches. The store, membership and editor extractors skip stripQuery, so their patterns also see
 * the query. Because find() searches anywhere in the string, patterns that must end the path end
 * with $.
 */
package mu.note.util

import android.net.Uri
import android.text.TextUtils
import java.net.URLDecoder
import java.util.regex.Pattern

object LinkValidator {
    fun extractHashTag(input: String?): String? {
        val uri = stripQuery(input) ?: return null
        // The hashtag text is percent-decoded before matching, and a malformed escape makes
        // URLDecoder throw, giving null. For example, /hashtag/a%20b yields "a b", and a '+' also
        // decodes to a space.
        val decoded = try {
            URLDecoder.decode(uri, "utf-8")
        } catch (e: IllegalArgumentException) {
            null
        } ?: return null
        val matcher =
            NoteLinkRegex.HASH_TAG_LINK.pattern.matcher(decoded)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractNoteId(input: String?): String? {
        val uri = stripQuery(input) ?: return null
        val matcher = NoteLinkRegex.NOTE_LINK.pattern.matcher(uri)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractStoreId(input: String?): String? {
        val matcher = NoteLinkRegex.STORE_LINK.pattern.matcher(input ?: return null)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractMagazineId(input: String?): String? {
        val uri = stripQuery(input) ?: return null
        val matcher = NoteLinkRegex.MAGAZINE_LINK.pattern.matcher(uri)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractCreatorId(input: String?): String? {
        val uri = stripQuery(input) ?: return null
        val matcher = NoteLinkRegex.CREATOR_LINK.pattern.matcher(uri)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractCustomDomainNoteId(input: String?): String? {
        val uri = stripQuery(input) ?: return null
        val matcher =
            NoteLinkRegex.NOTE_CUSTOM_DOMAIN.pattern.matcher(uri)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractDiscountCampaignNoteId(input: String?): String? {
        val uri = stripQuery(input) ?: return null
        val matcher =
            NoteLinkRegex.NOTE_DOMAIN_WITH_DISCOUNT_CAMPAIGNS.pattern.matcher(uri)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractNoteDomainId(input: String?): String? {
        val uri = stripQuery(input) ?: return null
        val matcher =
            NoteLinkRegex.NOTE_DOMAIN.pattern.matcher(uri)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractMembershipId(urlString: String?): String? {
        val matcher =
            NoteLinkRegex.MEMBERSHIP_LINK.pattern.matcher(urlString ?: return null)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractEditorEditId(input: String): String? {
        val matcher =
            NoteLinkRegex.EDITOR_EDIT_LINK.pattern.matcher(input)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun extractEditorPublishId(input: String): String? {
        val matcher =
            NoteLinkRegex.EDITOR_PUBLISH_LINK.pattern.matcher(input)
        return if (matcher.find() && matcher.groupCount() != 0) {
            matcher.group(1)
        } else {
            null
        }
    }

    /**
     * Removes '?' plus the query text by plain string replacement, so a fragment stays: a?b=1#c
     * becomes a#c. A URL with no query, or an empty one, comes back unchanged.
     */
    fun stripQuery(url: String?): String? {
        if (url == null) return null
        val uri = Uri.parse(url) ?: return null
        val query = uri.query
        return if (!TextUtils.isEmpty(query)) {
            url.replace("?$query", "")
        } else {
            url
        }
    }

    /**
     * Each constant compiles its pattern once, when the enum is first used.
     */
    enum class NoteLinkRegex(regex: String) {
        NOTE_LINK("/[^/]+/[^/]+/n/(n[0-9a-f]{12})/?\$"),
        MAGAZINE_LINK("/[^/]+/[^/]+/m/(m[0-9a-f]{12})/?\$"),
        HASH_TAG_LINK("/hashtag/([^/]*)"),
        MEMBERSHIP_LINK("/([^/]*)/membership"),
        MEMBERSHIP_BOARD_LINK("/([^/]*)/membership/boards/([^/]+)/posts/([^/]+)"),
        STORE_LINK("/([^/]*)/store"),
        CREATOR_LINK("platform\\.example/([a-z0-9][a-z0-9_]{2,15})$"),
        EDITOR_LINK("/[^/]+/notes/([^/]+)+/[^/]?"),
        EDITOR_EDIT_LINK("/[^/]+/notes/([^/]+)+/edit[^/]?"),
        EDITOR_PUBLISH_LINK("/[^/]+/notes/([^/]+)+/publish[^/]?"),
        NOTE_DOMAIN("//[^/]+/[^/]+/n/(n[0-9a-f]{12})/?\$"),
        /**
         * Matches a note on a host with no user segment, such as //blog.example/n/n0123456789ab;
         * the leading // ties the match to the host.
         */
        NOTE_CUSTOM_DOMAIN("//[^/]+/n/(n[0-9a-f]{12})/?\$"),
        NOTE_DOMAIN_WITH_DISCOUNT_CAMPAIGNS("//[^/]+/[^/]+/n/(n[0-9a-f]{12})/discount_campaigns/twitter/?\$"),
        MAGAZINE_CUSTOM_DOMAIN("//[^/]+/m/(m[0-9a-f]{12})/?\$"),
        NOTE_SEARCH("/[^/]+/search");

        val pattern: Pattern = Pattern.compile(regex)

    }

    /**
     * HASH_TAG starts with one of two tag-sign characters, followed by a run of the listed letters
     * and digits.
     */
    enum class LinkRegex(regex: String) {
        HASH_TAG("[#\uff03](w*[\u4e00-\u9fa0\u3005\u3007\u30fb\u30f6\ufa11\u301c_\u3041-\u3093_\u30a1-\u30f4\u30fc\uff41-\uff5a\uff21-\uff3a\uff10-\uff19a-zA-Z0-9]+|[a-zA-Z0-9_]+|[a-zA-Z0-9_]w*)");

        val pattern: Pattern = Pattern.compile(regex)
    }
}
