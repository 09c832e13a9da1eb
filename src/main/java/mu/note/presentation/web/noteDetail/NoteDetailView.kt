/*
 * Lists what the note detail screen must do for its presenter: show errors, snack bars and login
 * prompts, open other screens, browsers and apps, copy, print and share, confirm blocks, update
 * menu titles and run JavaScript in the page.
 */
package mu.note.presentation.web.noteDetail

import android.view.MenuItem
import mu.note.model.creator.User
import mu.note.model.login.RegisterFrom
import mu.note.model.note.Note

interface NoteDetailView {
    fun showError(error: Throwable?)
    fun showNoteInitializationError()
    fun showSnackBar(message: String)
    fun showLoginSuggestion(from: RegisterFrom)
    fun requestMailConfirming()
    fun openInBrowserAndFinish(url: String)
    fun openExternalApp(url: String, referrer: String?)
    fun openCommentList(noteKey: String)
    fun openLikeUserList(noteKey: String)
    fun showNoteEditor(note: Note)
    fun copyToClipboard(text: String)
    fun openWebBrowser(url: String)
    fun printPdf(name: String)
    fun shareNote(item: MenuItem, note: Note)
    fun showViolationReport(noteKey: String)
    /**
     * onConfirm runs only when the user agrees.
     */
    fun showUserBlockConfirm(name: String, onConfirm: () -> Unit)
    /**
     * The callback receives the user's Boolean choice.
     */
    fun showStockPhotoBlockConfirm(onConfirm: (Boolean) -> Unit)
    fun openImageViewer(imageUrls: List<String>, index: Int)
    fun openCreatorPage(referrer: String?, user: User)
    fun updateBlockMenuTitle(isUserBlocked: Boolean)
    fun updateFollowMenuTitle(isMyFollow: Boolean, isUserFollow: Boolean)
    /**
     * Accepts any number of commands in a single call.
     */
    fun loadJavascript(vararg jsCommands: String)
}
