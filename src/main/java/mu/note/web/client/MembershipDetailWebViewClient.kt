/*
 * Intercepts navigation in a membership page WebView and turns recognized URLs into app actions
 * instead of page loads. shouldOverrideUrlLoading tries, in order, the alert check, the membership
 * path table, then CustomUrlScheme, and hands anything left to WebURLOpenExecutor. Membership
 * paths are rebuilt from string resources and the constructor's urlName on every check. Matches
 * are reported through the optional listener, and action-sheet URLs are first parsed into
 * MembershipAction lists.
 */
package mu.note.web.client

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import mu.note.R
import mu.note.model.membership.MembershipAction
import mu.note.tracking.ScreenViewTracker
import mu.note.util.AlertDialogExecutor
import mu.note.util.WebURLOpenExecutor
import mu.note.web.scheme.CustomUrlScheme
import timber.log.Timber

/**
 * The listener may be null; matched membership URLs are then still consumed but nobody is
 * notified. referrer and the screen name derived from lifecycleOwner are passed on to
 * CustomUrlScheme.
 */
open class MembershipDetailWebViewClient(
    private val lifecycleOwner: LifecycleOwner,
    private val callback: MembershipWebViewClientListener?,
    private val urlName: String,
    private val referrer: String,
) : WebViewClient() {

    interface MembershipWebViewClientListener {
        fun onActionSheetReceived(actions: ArrayList<MembershipAction>)
        fun onTopPageRequested()
        fun onNoteListRequested(hashtag: String?)
        fun onInformationRequested()
        fun onMemberListRequested()
        fun onMagazineRequested()
        fun onBoardListRequested()
    }

    private fun generateActionSheetPath(context: Context): String =
        "/${context.getString(R.string.url_path_action_sheet)}"

    /**
     * Membership pages sit under user, urlName, membership; the other paths add one segment after
     * it, so urlName "abc" gives /{user}/abc/{membership}/{notes} for the note list.
     */
    private fun generateTopPath(context: Context): String =
        "/${context.getString(R.string.url_path_user)}/${urlName}/${context.getString(R.string.url_path_membership)}"

    private fun generateNoteListPath(context: Context): String =
        "/${context.getString(R.string.url_path_user)}/${urlName}/${context.getString(R.string.url_path_membership)}/${context.getString(R.string.url_path_notes)}"

    private fun generateInformationPath(context: Context): String =
        "/${context.getString(R.string.url_path_user)}/${urlName}/${context.getString(R.string.url_path_membership)}/${context.getString(R.string.url_path_info)}"

    private fun generateMemberListPath(context: Context): String =
        "/${context.getString(R.string.url_path_user)}/${urlName}/${context.getString(R.string.url_path_membership)}/${context.getString(R.string.url_path_members)}"

    private fun generateMagazinePath(context: Context): String =
        "/${context.getString(R.string.url_path_user)}/${urlName}/${context.getString(R.string.url_path_membership)}/${context.getString(R.string.url_path_magazines)}"

    private fun generateBoardListPath(context: Context): String =
        "/${context.getString(R.string.url_path_user)}/${urlName}/${context.getString(R.string.url_path_membership)}/${context.getString(R.string.url_path_boards)}"

    // Handles custom-scheme "show alert" URLs by displaying the message, if any.
    private fun isErrorMessage(context: Context, url: String): Boolean {
        val uri = Uri.parse(url)
        // All three conditions must hold: the scheme is in the configured list, the host equals
        // url_host_v2, and the first path segment equals the alert segment.
        return if (context.resources.getStringArray(R.array.custom_url_schemes).contains(uri.scheme)
            && uri.host == context.getString(R.string.url_host_v2)
            && uri.pathSegments.getOrNull(0) == context.getString(R.string.url_path_show_alert)
        ) {
            uri.getQueryParameter(context.getString(R.string.url_query_param_message))?.let { message ->
                AlertDialogExecutor.show(context, true, message, null)
            }
            // Consumed even without a message parameter, in which case no dialog is shown and no
            // further handling runs.
            true
        } else {
            false
        }
    }

    private fun isInMembershipAction(context: Context, url: String): Boolean {
        val uri = Uri.parse(url) ?: return false
        // Only the decoded path is compared, and it must match exactly, so a trailing slash or a
        // different urlName falls through to false; query parameters play no part in the match.
        when (uri.path) {
            generateActionSheetPath(context) -> {
                parseActionSheet(context, uri)
                return true
            }
            generateTopPath(context) -> {
                callback?.onTopPageRequested()
                return true
            }
            generateNoteListPath(context) -> {
                // The hashtag parameter may be absent, in which case null is passed.
                callback?.onNoteListRequested(
                    uri.getQueryParameter(context.getString(R.string.url_query_param_hashtag))
                )
                return true
            }
            generateInformationPath(context) -> {
                callback?.onInformationRequested()
                return true
            }
            generateMemberListPath(context) -> {
                callback?.onMemberListRequested()
                return true
            }
            generateMagazinePath(context) -> {
                callback?.onMagazineRequested()
                return true
            }
            generateBoardListPath(context) -> {
                callback?.onBoardListRequested()
                return true
            }
        }
        return false
    }

    private fun parseActionSheet(context: Context, uri: Uri) {
        uri.getQueryParameter(context.getString(R.string.url_query_param_actions))?.also { actions ->
            val commands = actions.split(";")
            val result = ArrayList<MembershipAction>().also { result ->
                commands.forEach { action ->
                    result.add(MembershipAction.newInstance(action.split(",")))
                }
            }
            // Without the actions parameter the listener is not called, though the caller still
            // consumes the URL.
            callback?.onActionSheetReceived(result)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Without a view or a URL, returning false leaves the WebView to load normally.
        val context = view?.context ?: return false
        if (url == null) return false
        Timber.d("shouldOverrideUrlLoading url : $url")

        try {
            if (isErrorMessage(context, url) || isInMembershipAction(context, url)) return true
            // The screen name follows the owner's type: Activity, then Fragment, else NONE.
            val scheme = CustomUrlScheme.createAction(
                context,
                url,
                referrer,
                when (lifecycleOwner) {
                    is Activity -> ScreenViewTracker.fromActivity(lifecycleOwner)
                    is Fragment -> ScreenViewTracker.fromFragment(lifecycleOwner)
                    else -> ScreenViewTracker.ScreenName.NONE.value()
                }
            )
            if (scheme != null) {
                scheme.execute()
            } else {
                WebURLOpenExecutor.open(context, url, "https://web.example")
            }
        } catch (e: Exception) {
            // Failures are only logged; execution still reaches the final return true.
            Timber.d(e)
        }
        // Every non-null URL with a view is consumed, so the WebView itself never navigates to it.
        return true
    }
}
