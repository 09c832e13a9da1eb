package mu.note.presentation.editor

import android.Manifest
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import java.io.File
import mu.note.R
import mu.note.model.editor.SoundRecordState
import mu.note.model.note.NoteType
import mu.note.presentation.creation.fragment.NoteCreationBottomSheetDialogFragment
import mu.note.presentation.editor.image.ImageNoteEditorActivity
import mu.note.presentation.editor.movie.MovieNoteEditorActivity
import mu.note.presentation.editor.publish.NotePublishActivity
import mu.note.presentation.editor.sound.SoundNoteEditorActivity
import mu.note.presentation.editor.sound.SoundNoteRecordActivity
import mu.note.presentation.editor.sound.SoundNoteRecordPresenterImpl
import mu.note.presentation.editor.talk.TalkNoteEditorActivity
import mu.note.presentation.home.HomeActivity
import mu.note.testing.logIn
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class NoteEditorsTest {
    @Test
    fun newPostSheetOpensTheTalkImageAndMovieEditors() {
        logIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        for ((label, editor) in listOf(R.string.note_creation_talk to TalkNoteEditorActivity::class.java,
                R.string.note_creation_image to ImageNoteEditorActivity::class.java, R.string.note_creation_movie to MovieNoteEditorActivity::class.java)) {
            val sheet = NoteCreationBottomSheetDialogFragment()
            sheet.show(home.supportFragmentManager, "sheet")
            waitUntil { sheet.view != null }
            val found = ArrayList<View>()
            sheet.requireView().findViewsWithText(found, home.getString(label), View.FIND_VIEWS_WITH_TEXT)
            found.first().performClick()
            assertEquals(editor.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun imageEditorOpensAndAsksForAPicture() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(ImageNoteEditorActivity::class.java).setup().get()
        assertTrue(activity.shownTexts().contains(activity.getString(R.string.picture_add)))
        shadowOf(activity).clickMenuItem(R.id.publishSetting)
        // a snackbar waits its turn behind those earlier tests in this sandbox left queued (about 3 s each)
        waitUntil(40000) { activity.shownTexts().contains(activity.getString(R.string.ImageNoteEditorActivity_no_picture_error)) }
    }

    @Test
    fun reopenedImageDraftShowsItsPictures() {
        logIn("ken@example.com", "password2")
        val app = RuntimeEnvironment.getApplication()
        val (first, second) = (1..2).map { Uri.fromFile(File.createTempFile("cup", ".png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }) }
        val shared = Intent(app, ImageNoteEditorActivity::class.java).apply { clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) } }
        val editor = Robolectric.buildActivity(ImageNoteEditorActivity::class.java, shared).setup().get()
        waitUntil { editor.viewModel.adapter.value?.nameView != null }
        editor.viewModel.adapter.value!!.nameView!!.setText("Two cups")
        waitUntil { editor.viewModel.pictures.value.orEmpty().let { it.size == 2 && it.all { p -> p.key != null } } }
        shadowOf(editor).clickMenuItem(R.id.saveDraft)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val draft = noteStub.store.notes.values.last()
        val reopened = Robolectric.buildActivity(ImageNoteEditorActivity::class.java, Intent(app, ImageNoteEditorActivity::class.java).putExtra("note_key", draft.key)).setup().get()
        waitUntil { reopened.window.decorView.let { v -> ArrayList<View>().also { v.findViewsWithText(it, reopened.getString(R.string.a11y_uploaded_photo), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.count { it.isShown } == 2 } }
    }

    @Test
    fun movieEditorTakesOnlyASupportedUrlAndSavesTheDraft() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(MovieNoteEditorActivity::class.java).setup().get()
        activity.binding.bodyEditText.setText("https://example.com/clip")
        shadowOf(activity).clickMenuItem(R.id.saveDraft)
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.MovieNoteEditorActivity_no_movie_error)) }
        activity.binding.bodyEditText.setText("https://www.youtube.com/watch?v=abcdefghijk")
        waitUntil { activity.binding.titleEditText.isShown }
        assertEquals("https://i1.ytimg.com/vi/abcdefghijk/mqdefault.jpg", activity.viewModel.imageUrl.value)
        activity.binding.titleEditText.setText("Harbour at noon")
        shadowOf(activity).clickMenuItem(R.id.saveDraft)
        waitUntil { activity.isFinishing }
        val draft = noteStub.store.notes.values.last()
        assertEquals(listOf("MovieNote", "draft", "Harbour at noon"), listOf(draft.type, draft.status, draft.name))
    }

    @Test
    fun soundRecordingIsUploadedAndSavedAsASoundNoteDraft() {
        logIn("ken@example.com", "password2")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the device plays a recording
        val recorder = Robolectric.buildActivity(SoundNoteRecordActivity::class.java).setup().get()
        assertEquals(SoundRecordState.RECORDING, recorder.viewModel.state.value)
        val wave = recorder.binding.visualView
        shadowOf(wave).fakeSurfaceHolder.let { holder -> holder.callbacks.forEach { it.surfaceCreated(holder) } }
        recorder.binding.stopButton.performClick()
        waitUntil { recorder.binding.stopButton.contentDescription == recorder.getString(R.string.a11y_audio_play_start) }
        (recorder.presenter as SoundNoteRecordPresenterImpl).voiceFile.writeBytes(ByteArray(64)) // what the microphone recorded
        shadowOf(recorder).clickMenuItem(R.id.menu_check)
        waitUntil { shadowOf(recorder).peekNextStartedActivity() != null }
        val intent = shadowOf(recorder).nextStartedActivity
        val editor = Robolectric.buildActivity(SoundNoteEditorActivity::class.java, intent).setup().get()
        editor.binding.titleInput.setText("Kettle song")
        editor.binding.nameInput.setText("Ken")
        shadowOf(editor).clickMenuItem(R.id.saveDraft)
        waitUntil { editor.isFinishing }
        val draft = noteStub.store.notes.values.last()
        assertEquals(listOf("SoundNote", "draft", "Kettle song", "Ken", intent.getStringExtra("audio_key")),
            listOf(draft.type, draft.status, draft.name, draft.artist, draft.audioKey))
    }

    @Test
    fun talkNoteGoesOnToItsPublishSettings() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(TalkNoteEditorActivity::class.java).setup().get()
        activity.binding.titleInput.setText("Kettle singing.")
        shadowOf(activity).clickMenuItem(R.id.publishSetting)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(NotePublishActivity::class.java.name, intent.component!!.className)
        assertEquals(NoteType.TALK, intent.getSerializableExtra(NoteType::class.java.name))
        val publish = Robolectric.buildActivity(NotePublishActivity::class.java, intent).setup().get()
        publish.binding.submitButton.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { publish.isFinishing }
        assertTrue(activity.isFinishing)
        val note = noteStub.store.notes.values.last { it.body == "Kettle singing." }
        assertEquals("published", note.status)
        assertTrue(noteStub.store.notes.values.count { it.body == "Kettle singing." } == 1)
    }
}
