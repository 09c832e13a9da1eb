package mu.note.presentation.home

import android.view.View
import mu.note.model.note.Note

// The snackbar's "confirm" action opens the note just published.
class HomeActivityShowNewNotePublishCompleteMessageClosure(
    private val activity: HomeActivity,
    private val note: Note,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // No referrer, unlike the user popup path.
        activity.openNoteDetail(note.key, "")
    }
}
