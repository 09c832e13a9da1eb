/*
 * Shows a completion snackbar for a note, chosen by the note's state, unless the Boolean it
 * receives is true. A published note reached through the creation flow gets a long snackbar with a
 * confirm action; otherwise a published note gets a plain message. Draft and reserved notes each
 * get their own plain message.
 */
package mu.note.presentation.home

import com.google.android.material.snackbar.Snackbar

import mu.note.R
import mu.note.model.note.Note
import mu.note.util.SnackBarExecutor

class HomePresenterImplRequestAppReviewClosure(
    private val note: Note?,
    private val isCreationFlow: Boolean,
    private val presenter: HomePresenterImpl,
) : (Boolean) -> Unit {
    override fun invoke(
        v: Boolean,
    ) {
        // A true argument suppresses every message, and so does a null note.
        if (v) return
        note ?: return

        // Branches are checked in order, so a note flagged as both published and draft gets only
        // the published message. A note with none of the three flags shows nothing.
        when {
            note.isNotePublished -> if (isCreationFlow) {
                val activity = presenter.view as HomeActivity
                // The action closure receives the activity and this note, so the confirm button is
                // tied to the note that was just published.
                SnackBarExecutor
                    .showSnackBar(
                        activity
                            .binding
                            .coordinatorLayout,
                        activity
                            .getString(
                                R.string.new_note_publish_complete,
                            ),
                        activity
                            .getString(
                                R.string.note_confirm,
                            ),
                        Snackbar.LENGTH_LONG,
                        HomeActivityShowNewNotePublishCompleteMessageClosure(
                            activity,
                            note,
                        ),
                    )
            } else {
                // Outside the creation flow, a published note gets only the publish-complete text,
                // with no action button.
                val activity = presenter.view as HomeActivity
                activity
                    .showSnackBar(
                        activity
                            .getString(
                                R.string.note_publish_complete,
                            ),
                    )
            }

            note.isNoteDraft -> {
                val activity = presenter.view as HomeActivity
                activity
                    .showSnackBar(
                        activity
                            .getString(
                                R.string.note_draft_save_complete,
                            ),
                    )
            }

            note.isNoteReserved -> {
                val activity = presenter.view as HomeActivity
                activity
                    .showSnackBar(
                        activity
                            .getString(
                                R.string.note_reserve_complete,
                            ),
                    )
            }
        }
    }
}
