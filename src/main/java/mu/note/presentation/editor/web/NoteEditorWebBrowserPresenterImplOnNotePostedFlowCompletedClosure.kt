/*
 * Finishes the post flow: relays the note as posted or updated, sends a completion analytics event
 * when a tracker exists, refreshes all home-screen widgets and closes the activity.
 */
package mu.note.presentation.editor.web

import android.appwidget.AppWidgetManager
import android.os.Bundle
import mu.note.extension.updateAllWidgets
import mu.note.model.note.Note
import mu.note.notification.GlobalRelay
import mu.note.tracking.EventTracker

internal class NoteEditorWebBrowserPresenterImplOnNotePostedFlowCompletedClosure(
    private val presenter: NoteEditorWebBrowserPresenterImpl,
    private val isNewPosted: Boolean,
) : (Note?, Throwable?) -> Unit {

    override fun invoke(note: Note?, error: Throwable?) {
        // A null note skips the relay, but the event, widget refresh and finish still run.
        if (note != null) {
            if (isNewPosted) {
                GlobalRelay.notePosted.accept(note)
            } else {
                GlobalRelay.noteUpdated.accept(note)
            }
        }
        val eventTracker = presenter.eventTracker
        if (eventTracker != null) {
            // A null note counts as 0 characters, so the event then carries text_count 0 and
            // is_new as passed in.
            val noteBodyCount = note?.bodyCount ?: 0
            val params = Bundle().apply {
                EventTracker.addNoteParams(this, note)
                putBoolean("is_new", isNewPosted)
                putInt("text_count", noteBodyCount)
            }
            eventTracker.sendEvent(params, "complete_new_post_text_note")
        }
        val activity = presenter.view as NoteEditorWebBrowserActivity
        AppWidgetManager.getInstance(activity).updateAllWidgets(activity)
        (presenter.view as NoteEditorWebBrowserActivity).finish()
    }
}
