/*
 * Drives the talk-note editor under Robolectric against the stub note backend, logging in first in
 * each test. Each test then types, taps or answers a picker on a freshly built activity. Results
 * are read back from the stub's store (saved notes, uploaded files) or from the texts the screen
 * shows, not from editor internals.
 */
package mu.note.presentation.editor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import java.io.File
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TalkNoteEditorTest {
    @Test
    fun typedMessageIsSavedAsADraft() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(TalkNoteEditorActivity::class.java).setup().get()
        activity.binding.titleInput.setText("Tea under the eaves.")
        activity.binding.submitButton.performClick()
        // The activity finishing marks the end of the submit round trip. Reading the store before
        // that could find no new note.
        waitUntil { activity.isFinishing }
        // last() takes the newly saved draft to be the newest entry in the store's notes map.
        val draft = noteStub.store.notes.values.last()
        assertEquals(listOf("TalkNote", "draft", "Tea under the eaves."), listOf(draft.type, draft.status, draft.body))
    }

    @Test
    fun pictureIsPickedUploadedAndShown() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(TalkNoteEditorActivity::class.java).setup().get()
        // The overlay tap must start a picker for a result, and the test keeps that intent so it
        // can answer it.
        activity.binding.overlay.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult.intent
        // An 8×8 PNG in a temp file is enough image data for the pick-and-upload path.
        val picture = File.createTempFile("tea", ".png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Both conditions are needed, because the avatar can show before uploading reports false.
        // pictureKey is read only after that.
        waitUntil { activity.binding.avatar.isShown && activity.viewModel.isPictureUploading.value == false }
        assertTrue(activity.viewModel.pictureKey.value!! in noteStub.store.files)
    }

    @Test
    fun aReopenedDraftShowsItsPicture() {
        logIn("ken@example.com", "password2")
        // A draft is seeded with one picture URL under the stub's baseUrl and opened through the
        // note_key extra, so the card must come up for it.
        val draft = noteStub.store.run { addNote(userByUrl("ken")!!, "TalkNote", "", "Tea.", status = "draft").apply { pictures.add(baseUrl + "files/seed-river.png") } }
        val intent = Intent(RuntimeEnvironment.getApplication(), TalkNoteEditorActivity::class.java).putExtra("note_key", draft.key)
        val activity = Robolectric.buildActivity(TalkNoteEditorActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.card.isShown }
    }

    @Test
    fun emptyOrOverlongMessageIsNotSent() {
        logIn("ken@example.com", "password2")
        val notes = noteStub.store.notes.size
        val activity = Robolectric.buildActivity(TalkNoteEditorActivity::class.java).setup().get()
        activity.binding.submitButton.performClick()
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.TalkNoteEditorActivity_no_message_error)) }
        // 141 characters is one more than the 140 given to the length-error format, so this second
        // submit must also be refused.
        activity.binding.titleInput.setText("a".repeat(141))
        activity.binding.submitButton.performClick()
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.TalkNoteEditorActivity_message_length_error_format, 140)) }
        // Neither refused submit may add a note, so the count taken before the activity opened
        // must be unchanged.
        assertEquals(notes, noteStub.store.notes.size)
    }
}
