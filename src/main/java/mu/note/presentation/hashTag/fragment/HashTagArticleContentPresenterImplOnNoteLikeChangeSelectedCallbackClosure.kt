/*
 * Applies a finished like or unlike to the note and its list, or shows the error.
 */
package mu.note.presentation.hashTag.fragment

import android.view.View
import mu.note.adapter.HashTagArticleListAdapter
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// The like changed on the server: the note shows it and other lists hear of it; a failure is shown.
internal class HashTagArticleContentPresenterImplOnNoteLikeChangeSelectedCallbackClosure(
    private val presenter: HashTagArticleContentPresenterImpl,
    private val note: Note,
    private val liked: Boolean,
    private val view: View,
) : (Boolean, Throwable?) -> Unit {
    /**
     * On failure only a snackbar shows, and the note is left as it was.
     */
    override fun invoke(succeeded: Boolean, error: Throwable?) {
        if (!succeeded) {
            SnackBarExecutor.show(view, MessageGenerator(view.context).describeError(error))
            return
        }
        // Mutates the note in place before redrawing and broadcasting it: liking at 4 gives 5,
        // unliking at 5 gives 4.
        note.isLiked = liked
        note.likeCount += if (liked) 1 else -1
        (presenter.viewModel.adapter.value as? HashTagArticleListAdapter)?.updateNote(note)
        GlobalRelay.noteUpdateRelay.accept(note to GlobalRelay.NotifyFrom.APP)
    }
}
