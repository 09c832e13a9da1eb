/*
 * Holds one page of search results parsed from JSON by Moshi, with a content block and a paging
 * cursor for each result kind: notes, notes for sale, magazines, users and hashtags. Callers
 * choose a block through SearchMode. The companion's cursor gives the cursor for the next request,
 * totalCount gives the count to show, and the typed list methods return one kind of item. The
 * creator modes read the same blocks as the note and magazine modes, and isPurchaseArticleOnly
 * switches the note modes to the for-sale block.
 */
package mu.note.model.search

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.model.creator.User
import mu.note.model.hashTag.HashTag
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note

/**
 * Every field defaults to null, so a response that carries only some kinds still parses.
 */
@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class SearchResponse(
    @Json(name = "notes") val noteContent: SearchNoteContent? = null,
    @Json(name = "note_cursor") val noteCursor: String? = null,

    @Json(name = "notes_for_sale") val noteContentForSale: SearchNoteContent? = null,
    @Json(name = "note_for_sale_cursor") val noteForSaleCursor: String? = null,

    @Json(name = "magazines") val magazineContent: SearchMagazineContent? = null,
    @Json(name = "magazine_cursor") val magazineCursor: String? = null,

    @Json(name = "users") val userContent: SearchUserContent? = null,
    @Json(name = "user_cursor") val userCursor: String? = null,

    @Json(name = "hashtags") val hashTagContent: SearchHashTagContent? = null,
    @Json(name = "hashtag_cursor") val hashTagCursor: String? = null,
) : Serializable {

    companion object {
        private const val CURSOR_INITIAL = "initial"

        // Falls back to the initial cursor when the response has none for the mode
        fun cursor(mode: SearchMode, response: SearchResponse?, isPurchaseArticleOnly: Boolean = false): String {
            return when (mode) {
                // isPurchaseArticleOnly is read only by the note modes; every other mode ignores
                // it.
                SearchMode.NOTE, SearchMode.CREATOR_NOTE ->
                    if (isPurchaseArticleOnly) {
                        response?.noteForSaleCursor ?: CURSOR_INITIAL
                    } else {
                        response?.noteCursor ?: CURSOR_INITIAL
                    }
                SearchMode.MAGAZINE, SearchMode.CREATOR_MAGAZINE -> response?.magazineCursor ?: CURSOR_INITIAL
                SearchMode.USER -> response?.userCursor ?: CURSOR_INITIAL
                SearchMode.HASHTAG -> response?.hashTagCursor ?: CURSOR_INITIAL
            }
        }
    }

    /**
     * Returns the mode's regular contents, or an empty list when the block or its contents are
     * null.
     */
    private fun contentList(mode: SearchMode, isFirstFetching: Boolean, isPurchaseArticleOnly: Boolean = false): List<SearchContent> {
        val contents = when (mode) {
            SearchMode.NOTE, SearchMode.CREATOR_NOTE -> if (isPurchaseArticleOnly) noteContentForSale?.contents else noteContent?.contents
            SearchMode.MAGAZINE, SearchMode.CREATOR_MAGAZINE -> magazineContent?.contents
            SearchMode.USER -> userContent?.contents
            SearchMode.HASHTAG -> hashTagContent?.contents
        } ?: emptyList()

        // Later pages return only the regular contents, so the top contents are added to the
        // result only on the first page.
        if (!isFirstFetching) return contents

        // On the first fetch the top search contents come before the regular ones
        val recommendContents = when (mode) {
            SearchMode.NOTE, SearchMode.CREATOR_NOTE -> if (isPurchaseArticleOnly) noteContentForSale?.topSearchContents else noteContent?.topSearchContents
            SearchMode.MAGAZINE, SearchMode.CREATOR_MAGAZINE -> magazineContent?.topSearchContents
            SearchMode.USER -> userContent?.topSearchContents
            SearchMode.HASHTAG -> hashTagContent?.topSearchContents
        } ?: emptyList()

        // The result is a new list with the top contents first. For example, 2 top items and 10
        // regular items give 12 items, and the top ones come first.
        return mutableListOf<SearchContent>().apply {
            addAll(recommendContents)
            addAll(contents)
        }
    }

    /**
     * Prefers roundedTotalCount and falls back to totalCount, then to 0 when the block is missing
     * or both counts are null. For example, a null rounded count with a total of 37 gives 37.
     */
    fun totalCount(mode: SearchMode, isPurchaseArticleOnly: Boolean = false): Int {
        return when (mode) {
            SearchMode.NOTE, SearchMode.CREATOR_NOTE ->
                if (isPurchaseArticleOnly) {
                    noteContentForSale?.roundedTotalCount ?: noteContentForSale?.totalCount
                } else {
                    noteContent?.roundedTotalCount ?: noteContent?.totalCount
                }
            SearchMode.MAGAZINE, SearchMode.CREATOR_MAGAZINE -> magazineContent?.roundedTotalCount ?: magazineContent?.totalCount
            SearchMode.USER -> userContent?.roundedTotalCount ?: userContent?.totalCount
            SearchMode.HASHTAG -> hashTagContent?.roundedTotalCount ?: hashTagContent?.totalCount
        } ?: 0
    }

    /**
     * filterIsInstance drops any item in the mixed SearchContent list that is not a HashTag, so
     * the result can be shorter than the raw list.
     */
    fun hashTagContentList(isFirstFetching: Boolean): List<HashTag> {
        return contentList(
            mode = SearchMode.HASHTAG,
            isFirstFetching = isFirstFetching,
        ).filterIsInstance<HashTag>()
    }

    fun magazineContentList(isFirstFetching: Boolean): List<Magazine> {
        return contentList(
            mode = SearchMode.MAGAZINE,
            isFirstFetching = isFirstFetching,
        ).filterIsInstance<Magazine>()
    }

    /**
     * Always passes NOTE, which reads the same block as CREATOR_NOTE, so callers in either mode
     * get the same notes.
     */
    fun noteContentList(isFirstFetching: Boolean, isPurchaseArticleOnly: Boolean): List<Note> {
        return contentList(
            mode = SearchMode.NOTE,
            isFirstFetching = isFirstFetching,
            isPurchaseArticleOnly = isPurchaseArticleOnly,
        ).filterIsInstance<Note>()
    }

    /**
     * Like the other typed lists, this includes the top search users only when isFirstFetching is
     * true.
     */
    fun userContentList(isFirstFetching: Boolean): List<User> {
        return contentList(
            mode = SearchMode.USER,
            isFirstFetching = isFirstFetching,
        ).filterIsInstance<User>()
    }
}
