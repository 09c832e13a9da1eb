/*
 * Describes one entry of an action sheet shown over a web page and carries it out. newInstance
 * builds the entry from a list of strings: the first item names the action and the rest are
 * key=value pairs. displayName gives the entry's label. doAction sends it to a handler that does
 * one of four things: opens the violation report screen, runs a JavaScript function in the
 * WebView, calls NoteClient to pin or unpin and then asks for a reload, or copies the URL.
 */
package mu.note.model.membership

import android.content.Context
import android.webkit.WebView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import mu.note.R
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.net.NoteClient
import mu.note.notification.GlobalRelay
import mu.note.presentation.violation.ViolationReportActivity
import mu.note.repository.MembershipRepositoryImpl
import mu.note.service.AccountService
import mu.note.util.ClipboardExecutor
import mu.note.view.loadJavascript

import timber.log.Timber

/**
 * Every field after action is optional, and each handler reads only the fields it needs, so a
 * missing field matters only to the actions that use it.
 */
data class MembershipAction(val action: Action,
                            val url: String? = null,
                            val boardKey: String? = null,
                            val postKey: String? = null,
                            val contentId: Long? = null,
                            val contentType: String? = null,
                            val contentContext: String? = null,
                            val parentKey: String? = null,
                            val contentKey: String? = null) {

    /**
     * The when is exhaustive over Action, so adding an enum constant will not compile until it
     * also gets a label here.
     */
    fun displayName(context: Context): String {
        return when (action) {
            Action.REPORT -> context.getString(R.string.action_sheet_violation_report)
            Action.EDIT_BOARD_POST -> context.getString(R.string.action_sheet_edit_board_post)
            Action.EDIT_BOARD_COMMENT -> context.getString(R.string.action_sheet_edit_board_comment)
            Action.PIN_BOARD_POST -> context.getString(R.string.action_sheet_pin_board_post)
            Action.UNPIN_BOARD_POST -> context.getString(R.string.action_sheet_unpin_board_post)
            Action.DELETE_BOARD_POST -> context.getString(R.string.action_sheet_delete_board_post)
            Action.DELETE_BOARD_COMMENT -> context.getString(R.string.action_sheet_delete_board_comment)
            Action.COPY_URL -> context.getString(R.string.action_sheet_copy_url)
        }
    }

    /**
     * value is the token that newInstance compares against the first list item to choose the
     * constant.
     */
    enum class Action(val value: String) {
        REPORT("report"),
        EDIT_BOARD_POST("edit_board_post"),
        EDIT_BOARD_COMMENT("edit_board_comment"),
        PIN_BOARD_POST("pin_board_post"),
        UNPIN_BOARD_POST("unpin_board_post"),
        DELETE_BOARD_POST("delete_board_post"),
        DELETE_BOARD_COMMENT("delete_board_comment"),
        COPY_URL("copy_url")
    }

    /**
     * REPORT checks email confirmation first: an unconfirmed account only emits NotifyFrom.WEB on
     * relay28 and never reaches the report screen.
     */
    fun doAction(context: Context, webView: WebView, onReloadRequested: () -> Unit) {
        when (action) {
            Action.REPORT -> {
                if (AccountService.isEmailUnconfirmed()) {
                    GlobalRelay.relay28.accept(GlobalRelay.NotifyFrom.WEB)
                } else {
                    report(context)
                }
            }
            Action.EDIT_BOARD_POST -> editBoardPost(webView)
            Action.EDIT_BOARD_COMMENT -> editBoardComment(webView)
            Action.PIN_BOARD_POST -> pinBoardPost(context, onReloadRequested)
            Action.UNPIN_BOARD_POST -> unpinBoardPost(context, onReloadRequested)
            Action.DELETE_BOARD_POST -> deleteBoardPost(webView)
            Action.DELETE_BOARD_COMMENT -> deleteBoardComment(webView)
            Action.COPY_URL -> copyUrl(context)
        }
    }

    /**
     * Both contentKey and contentType must be present, and contentType must resolve through
     * ViolationReportContent.find, or nothing happens; an absent or unmatched context still opens
     * the screen with a null source.
     */
    private fun report(context: Context) {
        contentKey ?: return
        contentType ?: return
        ViolationReportContent.find(contentType)?.let { content ->
            val source = contentContext?.let { value -> ViolationReportSource.find(value) }
            context.startActivity(
                ViolationReportActivity.createIntent(
                    context, contentKey, content, source))
        }
    }

    private fun editBoardPost(webView: WebView) {
        // postKey is placed inside double quotes by a string template, so a null key reaches the
        // script as the text "null".
        webView.loadJavascript("edit_board_post(\"$postKey\")")
    }

    private fun editBoardComment(webView: WebView) {
        // The comment edit also passes postKey, not contentKey or parentKey.
        webView.loadJavascript("edit_board_comment(\"$postKey\")")
    }

    private fun pinBoardPost(context: Context, onReloadRequested: () -> Unit) {
        boardKey ?: return
        postKey ?: return
        // Each call starts a new scope on the main dispatcher. onReloadRequested runs only after
        // pinBoardPost returns without throwing; any failure is logged and dropped with no reload.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                NoteClient.builder(MembershipRepositoryImpl(context).context).pinBoardPost(boardKey, postKey)
                onReloadRequested()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    private fun unpinBoardPost(context: Context, onReloadRequested: () -> Unit) {
        boardKey ?: return
        postKey ?: return
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Mirrors pinBoardPost: the reload happens only on success, and errors are only
                // logged.
                NoteClient.builder(MembershipRepositoryImpl(context).context).unpinBoardPost(boardKey, postKey)
                onReloadRequested()
            } catch (e: Throwable) {
                Timber.e(e)
            }
        }
    }

    /**
     * Both keys are quoted string arguments; any null key becomes "null" in the script.
     */
    private fun deleteBoardPost(webView: WebView) {
        webView.loadJavascript("delete_board_post(\"$boardKey\", \"$postKey\")")
    }

    private fun deleteBoardComment(webView: WebView) {
        // The comment delete adds parentKey as a third quoted argument, after the board and post
        // keys.
        webView.loadJavascript("delete_board_comment(\"$boardKey\", \"$postKey\", \"$parentKey\")")
    }

    private fun copyUrl(context: Context) {
        url ?: return
        ClipboardExecutor.copy(context, url)
    }

    companion object {
        /**
         * list[0] must equal some Action value, or first throws NoSuchElementException, and an
         * empty list throws at list[0]. Each substring offset equals its prefix length, so
         * "board_key=abc" gives substring(10) = "abc". find keeps the first match when a key
         * repeats. A non-numeric content_id makes toLong throw NumberFormatException.
         */
        fun newInstance(list: List<String>): MembershipAction {
            return list.run {
                MembershipAction(
                    enumValues<Action>().first { action -> action.value == list[0] },
                    find { it.startsWith("url=") }?.substring(4),
                    find { it.startsWith("board_key=") }?.substring(10),
                    find { it.startsWith("post_key=") }?.substring(9),
                    find { it.startsWith("content_id=") }?.substring(11)?.toLong(),
                    find { it.startsWith("content_type=") }?.substring(13),
                    find { it.startsWith("context=") }?.substring(8),
                    find { it.startsWith("parent_key=") }?.substring(11),
                    find { it.startsWith("content_key=") }?.substring(12))
            }
        }
    }
}
