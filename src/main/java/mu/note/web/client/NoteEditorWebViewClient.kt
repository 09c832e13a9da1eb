/*
 * Intercepts navigation in the note editor WebView and turns custom-scheme URLs into calls on the
 * editor presenter and its activity. A URL on the editor's own host loads normally. A URL whose
 * host equals the url_host_v2 string resource is mapped by its path to a URLSchemePath, and the
 * matching branch updates view-model flags, the draft-save menu item, snackbars or dialogs. Other
 * URLs open externally unless their host is customUrlSchemeHost, which is only logged. Every
 * branch casts the listener to NoteEditorWebBrowserPresenterImpl and its view to
 * NoteEditorWebBrowserActivity, so both casts must hold or a ClassCastException is thrown.
 */
package mu.note.web.client

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import mu.note.R
import mu.note.model.editor.NoteEditorAlertButton
import mu.note.model.editor.NoteEditorAlertContent
import mu.note.model.editor.NoteEditorWebConstant.EditorScreenMode
import mu.note.model.editor.NoteEditorWebConstant.PostButtonType
import mu.note.model.editor.NoteEditorWebConstant.URLSchemePath
import mu.note.presentation.editor.web.NoteEditorWebBrowserActivity
import mu.note.presentation.editor.web.NoteEditorWebBrowserPresenterImpl
import mu.note.tracking.Referrer
import mu.note.util.SnackBarExecutor
import mu.note.util.WebURLOpenExecutor

import timber.log.Timber

class NoteEditorWebViewClient(
        private val customUrlSchemeHost: String,
        private val callback: NoteEditorWebViewClientListener
) : WebViewClient() {

    /**
     * A marker with no members; every use casts it to the concrete presenter.
     */
    interface NoteEditorWebViewClientListener

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Any finished load with a non-null URL refreshes the screen, including ordinary editor
        // pages.
        if (url != null) {
            (callback as NoteEditorWebBrowserPresenterImpl).refreshScreen()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning false lets the WebView load the URL itself when there is no view, URL or
        // parsed Uri.
        val context = view?.context ?: return false
        if (url == null) return false
        val uri = Uri.parse(url)
        val validUri = uri ?: return false

        Timber.d("v4 editor url caught - $url")

        // Pages of the editor itself keep loading inside the WebView
        if (validUri.host == Uri.parse("https://editor.writing.example")?.host) return false

        // Null when the host differs from url_host_v2; otherwise the result comes from
        // URLSchemePath.validation on the path, with a missing path passed as an empty string.
        val urlSchemePath = parseCustomUrlScheme(context, validUri)
        when (urlSchemePath) {
            null -> {
                if (validUri.host != customUrlSchemeHost) {
                    val presenter = callback as NoteEditorWebBrowserPresenterImpl
                    val activity = presenter.view as NoteEditorWebBrowserActivity
                    WebURLOpenExecutor.open(activity, url, Referrer.create(activity))
                } else {
                    Timber.d("Unknown Custom URL Scheme: ${uri.query}")
                }
            }
            URLSchemePath.EDITOR_OPENED -> (callback as NoteEditorWebBrowserPresenterImpl).refreshScreen()
            URLSchemePath.PUBLISH_OPENED -> (callback as NoteEditorWebBrowserPresenterImpl).refreshScreen()
            // The editor reports it is running, so the loading indicator is cleared and the ready
            // flag is set.
            URLSchemePath.EDITOR_STARTED -> {
                val viewModel = (callback as NoteEditorWebBrowserPresenterImpl).viewModel
                viewModel.isLoading.setValue(false)
                viewModel.isEditorReady.setValue(true)
            }
            URLSchemePath.EDITOR_NOT_STARTED -> {
                val message = validUri.getQueryParameter(context.getString(R.string.url_query_param_message))
                ((callback as NoteEditorWebBrowserPresenterImpl).view as NoteEditorWebBrowserActivity).showEditorOpenFailed(message)
            }
            URLSchemePath.UPDATE_POST_BUTTON -> {
                // A missing type parameter is passed as an empty string to PostButtonType.create.
                val type = PostButtonType.create(validUri.getQueryParameter(context.getString(R.string.url_query_param_type)) ?: "")
                val presenter = callback as NoteEditorWebBrowserPresenterImpl
                // Post-button updates are ignored unless the screen is in PUBLISH mode.
                if (presenter.getEditorScreenMode() == EditorScreenMode.PUBLISH) {
                    (presenter.view as NoteEditorWebBrowserActivity).updatePostButton(true, type)
                    presenter.viewModel.postButtonType.setValue(type)
                }
            }
            URLSchemePath.AUTO_DRAFT_SAVE_STARTED -> {
                val presenter = callback as NoteEditorWebBrowserPresenterImpl
                if (presenter.getEditorScreenMode() == EditorScreenMode.EDIT) {
                    val activity = presenter.view as NoteEditorWebBrowserActivity
                    // The menu item may be null, for example before the menu exists; the let then
                    // skips the update.
                    activity.draftSaveStateItem?.let { item ->
                        item.actionView?.findViewById<View>(R.id.loading_state_progress)?.visibility = View.VISIBLE
                        item.actionView?.findViewById<View>(R.id.loading_state_complete)?.visibility = View.GONE
                        item.title = activity.getString(R.string.a11y_text_note_draft_save_loading)
                        item.isVisible = true
                    }
                }
            }
            URLSchemePath.AUTO_DRAFT_SAVE_FINISHED -> {
                val presenter = callback as NoteEditorWebBrowserPresenterImpl
                val activity = presenter.view as NoteEditorWebBrowserActivity
                // Outside EDIT mode the save indicator is simply hidden.
                if (presenter.getEditorScreenMode() != EditorScreenMode.EDIT) {
                    activity.draftSaveStateItem?.isVisible = false
                } else {
                    activity.draftSaveStateItem?.let { item ->
                        item.actionView?.findViewById<View>(R.id.loading_state_progress)?.visibility = View.GONE
                        item.actionView?.findViewById<View>(R.id.loading_state_complete)?.visibility = View.VISIBLE
                        item.title = activity.getString(R.string.a11y_text_note_draft_save_complete)
                        item.isVisible = true
                    }
                    // Hides the completed indicator 2000 ms later on the main thread, reading
                    // presenter.view again at that time.
                    Handler(Looper.getMainLooper()).postDelayed({
                        (presenter.view as NoteEditorWebBrowserActivity).draftSaveStateItem?.isVisible = false
                    }, 2000L)
                }
            }
            // The saved flag is set before the close request, so the close logic sees the draft as
            // saved.
            URLSchemePath.DRAFT_SAVE_FINISHED -> (callback as NoteEditorWebBrowserPresenterImpl).run {
                viewModel.isDraftSaved.setValue(true)
                onCloseRequested()
            }
            URLSchemePath.DRAFT_SAVE_FAILED -> {
                val message = uri.getQueryParameter(context.getString(R.string.url_query_param_message))
                val presenter = callback as NoteEditorWebBrowserPresenterImpl
                val activity = presenter.view as NoteEditorWebBrowserActivity
                // TextUtils.isEmpty is true for both null and "", so the message!! branch is only
                // reached with non-empty text; a missing message falls back to the generic failure
                // string.
                val snackMessage = if (TextUtils.isEmpty(message)) {
                    activity.getString(R.string.editor_draft_save_failed)
                } else {
                    message!!
                }
                SnackBarExecutor.show(activity.binding.root, snackMessage)
                val viewModel = presenter.viewModel
                // All four saving flags are reset, so whichever save was in progress stops
                // waiting.
                viewModel.isDraftSaving.setValue(false)
                viewModel.isSavingForPreview.setValue(false)
                viewModel.isSavingForPublish.setValue(false)
                viewModel.isSavingForClose.setValue(false)
            }
            // The popup flag is true only when the parameter is exactly "true"; an absent value or
            // "TRUE" gives false.
            URLSchemePath.POST_FINISHED -> (callback as NoteEditorWebBrowserPresenterImpl).onPostFinished(validUri.getQueryParameter(context.getString(R.string.url_query_param_twitter_popup_flag)) == "true")
            URLSchemePath.POST_FAILED -> {
                val message = validUri.getQueryParameter(context.getString(R.string.url_query_param_message))
                val presenter = callback as NoteEditorWebBrowserPresenterImpl
                val viewModel = presenter.viewModel
                // Loading is cleared first, then the snackbar shows and posting is marked as
                // finished.
                viewModel.isLoading.setValue(false)
                val activity = presenter.view as NoteEditorWebBrowserActivity
                val snackMessage = if (TextUtils.isEmpty(message)) {
                    activity.getString(R.string.NoteEditorWebBrowserActivity_post_failed)
                } else {
                    message!!
                }
                SnackBarExecutor.show(activity.binding.root, snackMessage)
                viewModel.isPosting.setValue(false)
            }
            URLSchemePath.SHOW_ALERT -> {
                val title = validUri.getQueryParameter(context.getString(R.string.url_query_param_title))
                val message = validUri.getQueryParameter(context.getString(R.string.url_query_param_message))
                // The buttons parameter holds a JSON array of button objects, parsed by
                // parseButtons.
                val buttons = validUri.getQueryParameter(context.getString(R.string.url_query_param_buttons))
                (callback as NoteEditorWebBrowserPresenterImpl).showAlertDialog(parseAlertContent(title, message, buttons))
            }
            URLSchemePath.MODAL_VIEW_OPENED -> (callback as NoteEditorWebBrowserPresenterImpl).viewModel.isModalViewOpened.setValue(true)
            URLSchemePath.MODAL_VIEW_CLOSED -> (callback as NoteEditorWebBrowserPresenterImpl).viewModel.isModalViewOpened.setValue(false)
            // A null design id opens the Canva editor for a new eye-catch; the change branch below
            // passes the given id, or an empty string if none is given.
            URLSchemePath.CANVA_EYECATCH_CREATION_TAPPED -> ((callback as NoteEditorWebBrowserPresenterImpl).view as NoteEditorWebBrowserActivity).openCanvaEditor(null)
            URLSchemePath.CANVA_EYECATCH_CHANGE_TAPPED -> {
                val designId = uri.getQueryParameter(context.getString(R.string.url_query_param_design_id)) ?: ""
                ((callback as NoteEditorWebBrowserPresenterImpl).view as NoteEditorWebBrowserActivity).openCanvaEditor(designId)
            }
            else -> Unit
        }

        // Any URL that reaches this point, known or not, is consumed and never loaded by the
        // WebView.
        return true
    }

    /**
     * Only the host selects the scheme family; the path then picks the action.
     */
    private fun parseCustomUrlScheme(context: Context, uri: Uri): URLSchemePath? {
        return if (uri.host == context.getString(R.string.url_host_v2)) {
            URLSchemePath.validation(uri.path ?: "")
        } else {
            null
        }
    }

    private fun parseAlertContent(title: String?, message: String?, buttons: String?): NoteEditorAlertContent {
        return NoteEditorAlertContent(
                title,
                message,
                parseButtons(buttons)
        )
    }

    /**
     * Returns null for a missing parameter or for JSON that fails to parse, so the dialog then
     * gets no button list.
     */
    private fun parseButtons(buttonsJson: String?): List<NoteEditorAlertButton>? {
        if (buttonsJson == null) return null

        val listType = Types.newParameterizedType(List::class.java, NoteEditorAlertButton::class.java)
        // A new Moshi instance and adapter are built on each call.
        val adapter = Moshi.Builder().build().adapter<List<NoteEditorAlertButton>>(listType)
        return try {
            adapter.fromJson(buttonsJson)
        } catch (e: Exception) {
            null
        }
    }
}
