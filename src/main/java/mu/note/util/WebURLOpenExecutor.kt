/*
 * Sends a tapped link to the screen that should show it: an in-app screen, a Custom Tab, another
 * app or a browser. open first compares the URL's host with the fixed platform host. A matching
 * host is tried against note, magazine, hashtag, search, membership board, membership, store and
 * creator patterns in that order, and the first match wins. Most matches are first checked online
 * through a coroutine on the main dispatcher, and the callback chooses between the native screen
 * and a Custom Tab. A URL that matches nothing goes to an app or browser according to which
 * activities can resolve it.
 */
package mu.note.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.membership.MembershipBoardEntity
import mu.note.model.note.Note
import mu.note.model.search.SearchLinkResponse
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.membership.MembershipBoardPostActivity
import mu.note.presentation.membership.MembershipDetailActivity
import mu.note.presentation.search.SearchActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.repository.CreatorsRepositoryImpl
import mu.note.tracking.EventTracker
import org.chromium.customtabsclient.shared.CustomTabsHelper

object WebURLOpenExecutor {

    fun open(context: Context, url: String, referrer: String) {
        // 自社ドメインとそれ以外に判別
        val uri = Uri.parse(url)
        // A URL with no host does not equal the platform host, so it also takes this branch.
        if (!Uri.parse("https://platform.example").host.equals(uri.host)) {
            // A note ID found on another domain is validated like a note on the platform host. If
            // validation fails, the URL goes through openWithCustomTabs, which looks at the
            // installed apps, instead of going straight to a Custom Tab.
            val customDomainNoteId = LinkValidator.extractCustomDomainNoteId(url)
            if (customDomainNoteId != null) {
                validateNote(context, customDomainNoteId) { valid ->
                    if (valid) {
                        val note = Note().also { it.key = customDomainNoteId }
                        EventTracker(context).trackTapNote(referrer, note)
                        context.startActivity(NoteDetailActivity.createIntent(context, customDomainNoteId, null, referrer))
                    } else {
                        openWithCustomTabs(context, url, referrer)
                    }
                }
                // Each branch that starts validation returns right away. The screen is opened
                // later in the callback, so open itself never waits for the network.
                return
            }
            // ドメインが独自のマガジンリンクかバリデーション
            val validateUrl = LinkValidator.stripQuery(url)
            val magazineId = if (validateUrl != null) {
                val matcher = LinkValidator.NoteLinkRegex.MAGAZINE_CUSTOM_DOMAIN.pattern.matcher(validateUrl)
                // Checking groupCount first means group(1) is only read when the pattern has at
                // least one capture group.
                if (matcher.find() && matcher.groupCount() != 0) matcher.group(1) else null
            } else null
            if (magazineId != null) {
                validateMagazine(context, magazineId) { valid ->
                    if (valid) {
                        val magazine = Magazine().also { it.key = magazineId }
                        EventTracker(context).trackTapMagazine(magazine, referrer)
                        context.startActivity(MagazineDetailActivity.createIntent(context, magazine, referrer))
                    } else {
                        openWithCustomTabs(context, url, referrer)
                    }
                }
                return
            }
            // Any other host that is neither a custom-domain note nor a custom-domain magazine is
            // handed off without any network call.
            openWithCustomTabs(context, url, referrer)
            return
        }

        run domain@{
            val noteId = LinkValidator.extractNoteId(url)
            if (noteId != null) {
                validateNote(context, noteId) { valid ->
                    if (valid) {
                        val note = Note().also { it.key = noteId }
                        EventTracker(context).trackTapNote(referrer, note)
                        context.startActivity(NoteDetailActivity.createIntent(context, noteId, null, referrer))
                    } else {
                        // A note that fails validation on the platform host opens its original URL
                        // in a Custom Tab. Unlike the custom-domain branch, no installed-app check
                        // is made here.
                        WebBrowserOpener.openCustomTab(context as? Activity, url)
                    }
                }
                return
            }
        }

        run magazine@{
            val magazineId = LinkValidator.extractMagazineId(url)
            if (magazineId != null) {
                validateMagazine(context, magazineId) { valid ->
                    if (valid) {
                        val magazine = Magazine().also { it.key = magazineId }
                        EventTracker(context).trackTapMagazine(magazine, referrer)
                        context.startActivity(MagazineDetailActivity.createIntent(context, magazine, referrer))
                    } else {
                        WebBrowserOpener.openCustomTab(context as? Activity, url)
                    }
                }
                return
            }
        }

        run tag@{
            val hashTag = LinkValidator.extractHashTag(url)
            if (hashTag != null) {
                // Hashtag links open directly, with no validation step.
                context.startActivity(HashTagArticleListActivity.createIntent(context, hashTag, null))
                return
            }
        }

        run search@{
            val stripQuery = LinkValidator.stripQuery(url)
            val search =
                    if (stripQuery != null) {
                        val uri = Uri.parse(url)
                        val searchWord = uri?.getQueryParameter("q")
                        val sortType = uri?.getQueryParameter("sort")
                        // Both the stripped URL must match the search pattern and q must be
                        // non-empty. For example, a missing q gives null, and null == true is
                        // false. An empty q fails isNotEmpty. In both cases the URL falls through
                        // to the membership checks, while a null sort is passed on as is.
                        if (LinkValidator.NoteLinkRegex.NOTE_SEARCH.pattern.matcher(stripQuery).find() && searchWord?.isNotEmpty() == true) {
                            SearchLinkResponse.generate(searchWord, sortType)
                        } else null
                    } else null
            if (search != null) {
                context.startActivity(SearchActivity.createIntent(context, null, search.word, search.sortType))
                return
            }
        }

        run membership@{
            val matcher = LinkValidator.NoteLinkRegex.MEMBERSHIP_BOARD_LINK.pattern.matcher(url)
            val boardEntity =
                    if (matcher.find() && matcher.groupCount() == 3) {
                        val linkHost = matcher.group(1)!!
                        val membershipUrl = matcher.group(2)!!
                        val boardKey = matcher.group(3)!!
                        MembershipBoardEntity(linkHost, membershipUrl, boardKey)
                    } else null
            if (boardEntity != null) {
                // Only the board's urlName is validated. The whole entity is then passed as a
                // parcel-style extra, keyed by its class name.
                validateMembership(context, boardEntity.urlName) { valid ->
                    if (valid) {
                        val intent = Intent(context, MembershipBoardPostActivity::class.java)
                        intent.putExtra(MembershipBoardEntity::class.java.name, boardEntity)
                        context.startActivity(intent)
                    } else {
                        WebBrowserOpener.openCustomTab(context as? Activity, url)
                    }
                }
                return
            }
        }

        // The board pattern is checked first, so a board link never reaches this plain membership
        // check.
        run membership@{
            val membershipUrlName = LinkValidator.extractMembershipId(url)
            if (membershipUrlName != null) {
                validateMembership(context, membershipUrlName) { valid ->
                    if (valid) {
                        context.startActivity(MembershipDetailActivity.createIntent(context, membershipUrlName))
                    } else {
                        WebBrowserOpener.openCustomTab(context as? Activity, url)
                    }
                }
                return
            }
        }

        run store@{
            val storeUrlName = LinkValidator.extractStoreId(url)
            if (storeUrlName != null) {
                validateCreator(context, storeUrlName) { valid ->
                    if (valid) {
                        // A valid store opens a URL rebuilt from the creator name. Query or
                        // fragment parts of the tapped URL are dropped, while an invalid store
                        // keeps the original URL.
                        val storeUrl = "https://platform.example/$storeUrlName/store"
                        WebBrowserOpener.openCustomTab(context as? Activity, storeUrl)
                    } else {
                        WebBrowserOpener.openCustomTab(context as? Activity, url)
                    }
                }
                return
            }
        }

        run creator@{
            val creatorUrlName = LinkValidator.extractCreatorId(url)
            if (creatorUrlName != null) {
                // Creator pages use the same repository check as stores. A fetch error therefore
                // opens the Custom Tab rather than the creator screen.
                validateCreator(context, creatorUrlName) { valid ->
                    if (valid) {
                        val user = User().also { it.urlName = creatorUrlName }
                        context.startActivity(CreatorActivity.createIntent(context, referrer, user))
                    } else {
                        WebBrowserOpener.openCustomTab(context as? Activity, url)
                    }
                }
                return
            }
        }

        /**
         * アプリ外での open
         */
        val appIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        val packageName = context.packageName
        val resolveList = context.packageManager
                .queryIntentActivities(appIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // This is reached only for platform-host URLs that matched no pattern. If this app is
        // among the resolvers, ExternalAppOpener handles the URL.
        for (info in resolveList!!) {
            // 自アプリが対応しているか
            if (TextUtils.equals(packageName, info.activityInfo.packageName)) {
                ExternalAppOpener.open(context, url, referrer)
                return
            }
        }
        // When no resolver belongs to this app, the URL goes to the auto-login browser.
        WebBrowserOpener.launchAutoLoginBrowser(context, url)
    }

    /**
     * Called from the custom-domain branches, both for unknown hosts and for links that failed
     * validation.
     */
    fun openWithCustomTabs(
        context: Context,
        url: String,
        referrer: String
    ) {
        // URLを開けるアプリがCustomTabs用のブラウザのみの場合はCustomTabsを起動
        // 上記以外の場合、ExternalAppOpenerで外部アプリとして起動
        val launchOk = CustomTabsHelper.getPackageNameToUse(context)
        val appIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        val resolveList = context.packageManager.queryIntentActivities(appIntent, PackageManager.MATCH_DEFAULT_ONLY)
        // A Custom Tab is used only when exactly one activity resolves the URL and it belongs to
        // the Custom Tabs package. For example, with two resolvers the size is 2, so
        // ExternalAppOpener is used even if one of them is that browser.
        val activityExistOnly = resolveList.size == 1
        val existCustomTabLoginPackage =
                activityExistOnly && resolveList[0].activityInfo.packageName == launchOk
        if (existCustomTabLoginPackage) {
            // CustomTabsで開く
            WebBrowserOpener.openCustomTab(context as? Activity, url)
        } else {
            // 外部アプリで開く
            ExternalAppOpener.open(context, url, referrer)
        }
    }

    private fun validateNote(context: Context, noteKey: String, block: (Boolean) -> Unit) {
        // Each call creates a new scope on Dispatchers.Main, so the callback's startActivity runs
        // on the main thread. The check itself is done inside the closure object passed as the
        // coroutine body.
        CoroutineScope(Dispatchers.Main).launch(block = WebURLOpenExecutorValidateNoteClosure(context, noteKey, block))
    }

    private fun validateMagazine(context: Context, magazineKey: String, block: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch(block = WebURLOpenExecutorValidateMagazineClosure(context, magazineKey, block))
    }

    private fun validateMembership(context: Context, urlName: String, block: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch(block = WebURLOpenExecutorValidateMembershipClosure(context, urlName, block))
    }

    private fun validateCreator(context: Context, urlName: String, block: (Boolean) -> Unit) {
        // This is the only validator written inline. Any creator returned in data counts as valid.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val repository = CreatorsRepositoryImpl(context)
                val response = repository.fetchCreator(urlName)
                block(response.data != null)
            } catch (e: Throwable) {
                block(false)
            }
        }
    }

}
