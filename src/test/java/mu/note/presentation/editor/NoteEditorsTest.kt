/*
 * Robolectric tests for the note editors: the new-post sheet's routes, the image, movie, sound and
 * talk editors, recording and trimming, and publishing. Each test logs in as ken, builds
 * activities with Robolectric, drives them through views, menu items and dialogs, and waits with
 * waitUntil for async work. Results are checked in noteStub's store, often as its last note, and
 * in the intents an activity starts. Those intents are then fed to the next activity as the app
 * would.
 */
package mu.note.presentation.editor

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaFormat
import android.net.Uri
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class NoteEditorsTest {
    @Test
    fun newPostSheetOpensTheTalkImageAndMovieEditors() {
        logIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Each pair links the sheet row's label to the editor it must open.
        for ((label, editor) in listOf(R.string.note_creation_talk to TalkNoteEditorActivity::class.java,
                R.string.note_creation_image to ImageNoteEditorActivity::class.java, R.string.note_creation_movie to MovieNoteEditorActivity::class.java)) {
            // A new sheet is shown for each label. Its view exists only after the fragment
            // transaction runs, hence the wait.
            val sheet = NoteCreationBottomSheetDialogFragment()
            sheet.show(home.supportFragmentManager, "sheet")
            waitUntil { sheet.view != null }
            val found = ArrayList<View>()
            // Rows are found by their visible text; the first match is clicked.
            sheet.requireView().findViewsWithText(found, home.getString(label), View.FIND_VIEWS_WITH_TEXT)
            found.first().performClick()
            // nextStartedActivity consumes the intent, so each round sees only its own start.
            assertEquals(editor.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun imageEditorOpensAndAsksForAPicture() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(ImageNoteEditorActivity::class.java).setup().get()
        assertTrue(activity.shownTexts().contains(activity.getString(R.string.picture_add)))
        // Publishing with no picture must show the no-picture error.
        shadowOf(activity).clickMenuItem(R.id.publishSetting)
        // a snackbar waits its turn behind those earlier tests in this sandbox left queued (about 3 s each)
        waitUntil(40000) { activity.shownTexts().contains(activity.getString(R.string.ImageNoteEditorActivity_no_picture_error)) }
    }

    @Test
    fun reopenedImageDraftShowsItsPictures() {
        logIn("ken@example.com", "password2")
        val app = RuntimeEnvironment.getApplication()
        // Two 8×8 PNG temp files, shared as a ClipData with two items.
        val (first, second) = (1..2).map { Uri.fromFile(File.createTempFile("cup", ".png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }) }
        val shared = Intent(app, ImageNoteEditorActivity::class.java).apply { clipData = ClipData.newRawUri(null, first).apply { addItem(ClipData.Item(second)) } }
        val editor = Robolectric.buildActivity(ImageNoteEditorActivity::class.java, shared).setup().get()
        // nameView exists only once the adapter has bound its header.
        waitUntil { editor.viewModel.adapter.value?.nameView != null }
        editor.viewModel.adapter.value!!.nameView!!.setText("Two cups")
        // Saving waits until both pictures are listed and each has a key.
        waitUntil { editor.viewModel.pictures.value.orEmpty().let { it.size == 2 && it.all { p -> p.key != null } } }
        shadowOf(editor).clickMenuItem(R.id.saveDraft)
        // The dialog appearing is taken as the end of the save.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The newest entry of the store's notes is taken as the saved draft.
        val draft = noteStub.store.notes.values.last()
        val reopened = Robolectric.buildActivity(ImageNoteEditorActivity::class.java, Intent(app, ImageNoteEditorActivity::class.java).putExtra("note_key", draft.key)).setup().get()
        // Passes only when exactly two shown views carry the uploaded-photo description.
        waitUntil { reopened.window.decorView.let { v -> ArrayList<View>().also { v.findViewsWithText(it, reopened.getString(R.string.a11y_uploaded_photo), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }.count { it.isShown } == 2 } }
    }

    @Test
    fun imageDraftThatCannotBeSavedOnBackStaysOpenAndSaysSo() {
        logIn("ken@example.com", "password2")
        val store = noteStub.store
        // A draft of ken's with one picture URL, reopened by its key.
        val draft = store.addNote(store.userByUrl("ken")!!, "ImageNote", "Two cups", "", status = "draft").apply { pictures.add(store.baseUrl + "files/seed-river.png") }
        val app = RuntimeEnvironment.getApplication()
        val editor = Robolectric.buildActivity(ImageNoteEditorActivity::class.java, Intent(app, ImageNoteEditorActivity::class.java).putExtra("note_key", draft.key)).setup().get()
        waitUntil { editor.viewModel.adapter.value?.nameView?.text?.toString() == "Two cups" }
        editor.viewModel.adapter.value!!.nameView!!.setText("Two cups of tea")
        store.notes.remove(draft.id) // deleted meanwhile from another device
        // Back with an edited title brings up a dialog, whose positive button is then pressed.
        editor.onBackPressedDispatcher.onBackPressed()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait ends on either outcome; the assertion then requires the not-found message and
        // the editor still open.
        waitUntil(40000) { editor.isFinishing || editor.getString(R.string.error_not_found) in editor.shownTexts() }
        assertFalse(editor.isFinishing)
    }

    @Test
    fun movieEditorTakesOnlyASupportedUrlAndSavesTheDraft() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(MovieNoteEditorActivity::class.java).setup().get()
        // A URL the editor does not support must be refused with the no-movie error.
        activity.binding.bodyEditText.setText("https://example.com/clip")
        shadowOf(activity).clickMenuItem(R.id.saveDraft)
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.MovieNoteEditorActivity_no_movie_error)) }
        // From the 11-character video id "abcdefghijk" the thumbnail URL below is built, and the
        // title field appears.
        activity.binding.bodyEditText.setText("https://www.youtube.com/watch?v=abcdefghijk")
        waitUntil { activity.binding.titleEditText.isShown }
        assertEquals("https://i1.ytimg.com/vi/abcdefghijk/mqdefault.jpg", activity.viewModel.imageUrl.value)
        activity.binding.titleEditText.setText("Harbour at noon")
        shadowOf(activity).clickMenuItem(R.id.saveDraft)
        waitUntil { activity.isFinishing }
        val draft = noteStub.store.notes.values.last()
        // The three fields are compared as one list, so a failure shows all of them.
        assertEquals(listOf("MovieNote", "draft", "Harbour at noon"), listOf(draft.type, draft.status, draft.name))
    }

    /** A second recorded with the microphone allowed, stopped, ready to play or go on. */
    private fun recorded(): SoundNoteRecordActivity {
        logIn("ken@example.com", "password2")
        // Granted before the activity is built, so recording starts during setup, as asserted
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // MediaInfo(1000, 0) gives a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the device plays a recording
        val recorder = Robolectric.buildActivity(SoundNoteRecordActivity::class.java).setup().get()
        assertEquals(SoundRecordState.RECORDING, recorder.viewModel.state.value)
        val wave = recorder.binding.visualView
        // The surface callbacks are run by hand so the wave view gets its surface.
        shadowOf(wave).fakeSurfaceHolder.let { holder -> holder.callbacks.forEach { it.surfaceCreated(holder) } }
        recorder.binding.stopButton.performClick()
        // Once stopped, the button's description switches to play-start.
        waitUntil { recorder.binding.stopButton.contentDescription == recorder.getString(R.string.a11y_audio_play_start) }
        (recorder.presenter as SoundNoteRecordPresenterImpl).voiceFile.writeBytes(ByteArray(64)) // what the microphone recorded
        return recorder
    }

    @Test
    fun trimmedRecordingUploadsItsPart() {
        val recorder = recorded()
        val voice = (recorder.presenter as SoundNoteRecordPresenterImpl).voiceFile
        // Registers one AAC track (44100 Hz, 2 channels, 64 bytes) for the voice file's path, so
        // the extractor can read it when trimming.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(voice.path), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2), ByteArray(64) { 1 })
        val wave = recorder.binding.visualView
        // Touches go 28 dp below the wave's bottom. At density 1 and width 400, the drag starts at
        // x = 388 (12 dp from the right) and ends at 200.
        val handleY = wave.bottomY + 28 * wave.resources.displayMetrics.density
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to wave.width - 12 * wave.resources.displayMetrics.density, MotionEvent.ACTION_MOVE to wave.width / 2f, MotionEvent.ACTION_UP to wave.width / 2f))
            wave.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, handleY, 0)) // the right trim handle dragged to the middle
        shadowOf(recorder).clickMenuItem(R.id.menu_check)
        // peek waits without consuming; the next line consumes the intent.
        waitUntil { shadowOf(recorder).peekNextStartedActivity() != null }
        val key = shadowOf(recorder).nextStartedActivity.getStringExtra("audio_key")
        // After dragging to the middle, the end ratio must be below 0.6.
        assertTrue(recorder.endRatio < 0.6f)
        // The stored file (the pair's second part) must be byte-for-byte the trimmed file.
        assertTrue(noteStub.store.files[key]!!.second.contentEquals((recorder.presenter as SoundNoteRecordPresenterImpl).trimFile.readBytes()))
    }

    @Test
    fun soundRecordingIsUploadedAndSavedAsASoundNoteDraft() {
        val recorder = recorded()
        shadowOf(recorder).clickMenuItem(R.id.menu_check)
        waitUntil { shadowOf(recorder).peekNextStartedActivity() != null }
        // The recorder's intent, carrying audio_key, opens the sound editor.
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
    fun publishedSoundNoteIsItsDraftWithTheArtist() {
        val ken = logIn("ken@example.com", "password2")
        // The audio key is given directly, with no recording.
        val intent = Intent(RuntimeEnvironment.getApplication(), SoundNoteEditorActivity::class.java).putExtra("audio_key", "aud-kettle")
        val editor = Robolectric.buildActivity(SoundNoteEditorActivity::class.java, intent).setup().get()
        editor.binding.titleInput.setText("Kettle song live")
        editor.binding.nameInput.setText("Ken")
        shadowOf(editor).clickMenuItem(R.id.publishSetting)
        waitUntil { shadowOf(editor).peekNextStartedActivity() != null }
        val publish = Robolectric.buildActivity(NotePublishActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        // Submitting brings up a dialog, whose positive button confirms.
        publish.binding.submitButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { publish.isFinishing }
        // Filtering by user and title keeps other notes out; exactly one note is expected.
        val notes = noteStub.store.notes.values.filter { it.userId == ken.id && it.name == "Kettle song live" }
        assertEquals(listOf(listOf("published", "Ken", "aud-kettle")), notes.map { listOf(it.status, it.artist, it.audioKey) })
    }

    @Test
    fun refusedMicrophoneLeadsToTheAppsSettings() {
        logIn("ken@example.com", "password2")
        val recorder = Robolectric.buildActivity(SoundNoteRecordActivity::class.java).setup().get()
        // The started activity here is the permission request. receiveResult answers it with
        // RECORD_AUDIO denied.
        val asked = shadowOf(recorder).nextStartedActivity // the system's permission dialog, answered no
        shadowOf(recorder).receiveResult(asked, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, arrayOf(Manifest.permission.RECORD_AUDIO))
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED)))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button of the dialog that follows must start the settings screen.
        waitUntil { shadowOf(recorder).peekNextStartedActivity() != null }
        val settings = shadowOf(recorder).nextStartedActivity
        // Action and data are compared as one pair; the data is "package:" plus the app's package
        // name.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${recorder.packageName}", settings.action to settings.dataString)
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
        // The note type travels under NoteType's class name as the key.
        assertEquals(NoteType.TALK, intent.getSerializableExtra(NoteType::class.java.name))
        val publish = Robolectric.buildActivity(NotePublishActivity::class.java, intent).setup().get()
        publish.binding.submitButton.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { publish.isFinishing }
        // The editor must be finishing once publishing has finished.
        assertTrue(activity.isFinishing)
        val note = noteStub.store.notes.values.last { it.body == "Kettle singing." }
        assertEquals("published", note.status)
        // Exactly one note with this body, so publishing made no second copy.
        assertTrue(noteStub.store.notes.values.count { it.body == "Kettle singing." } == 1)
    }
}
