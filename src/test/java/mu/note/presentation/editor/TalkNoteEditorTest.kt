package mu.note.presentation.editor

import mu.note.R
import mu.note.presentation.editor.talk.TalkNoteEditorActivity
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.logIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TalkNoteEditorTest {
    @Test
    fun typedMessageIsSavedAsADraft() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(TalkNoteEditorActivity::class.java).setup().get()
        activity.binding.titleInput.setText("Tea under the eaves.")
        activity.binding.submitButton.performClick()
        waitUntil { activity.isFinishing }
        val draft = noteStub.store.notes.values.last()
        assertEquals(listOf("TalkNote", "draft", "Tea under the eaves."), listOf(draft.type, draft.status, draft.body))
    }

    @Test
    fun emptyOrOverlongMessageIsNotSent() {
        logIn("ken@example.com", "password2")
        val notes = noteStub.store.notes.size
        val activity = Robolectric.buildActivity(TalkNoteEditorActivity::class.java).setup().get()
        activity.binding.submitButton.performClick()
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.TalkNoteEditorActivity_no_message_error)) }
        activity.binding.titleInput.setText("a".repeat(141))
        activity.binding.submitButton.performClick()
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.TalkNoteEditorActivity_message_length_error_format, 140)) }
        assertEquals(notes, noteStub.store.notes.size)
    }
}
