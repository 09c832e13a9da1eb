package mu.note.presentation.editor

import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import mu.note.R
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.presentation.editor.publish.NotePublishActivity
import mu.note.presentation.editor.publish.fragment.NotePublishMagazineFragment
import mu.note.repository.NotesRepositoryImpl
import mu.note.testing.noteStub
import mu.note.testing.logIn
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import notestub.N
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NotePublishTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var draft: N

    @After
    fun dropTheDraft() { noteStub.store.notes.remove(draft.id) } // other tests list the seeded users' notes

    /** The publish settings of a draft image note of the user's, opened as the image editor opens them. */
    private fun openPublish(price: Int = 0, email: String = "ken@example.com", password: String = "password2"): NotePublishActivity {
        logIn(email, password)
        draft = noteStub.store.addNote(noteStub.store.users.values.first { it.email == email }, "ImageNote", "Bridge", "", "draft", price)
        val note = runBlocking { NotesRepositoryImpl(app).getNote(draft.key).data!! }
        val intent = Intent(app, NotePublishActivity::class.java)
            .putExtra(Note::class.java.name, note).putExtra(NoteType::class.java.name, NoteType.IMAGE)
        return Robolectric.buildActivity(NotePublishActivity::class.java, intent).setup().get()
    }

    private fun NotePublishActivity.enterHashtag(text: String): CharSequence? {
        binding.autoCompleteInput.setText(text)
        binding.autoCompleteInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        binding.executePendingBindings()
        return binding.inputLayout.error
    }

    @Test
    fun hashtagInputRejectsInvalidAndRepeatedTags() {
        val activity = openPublish()
        assertEquals(activity.getString(R.string.invalidHashtag), activity.enterHashtag("#bad tag!"))
        assertNull(activity.enterHashtag("river"))
        assertEquals(activity.getString(R.string.alreadyExistHashtag), activity.enterHashtag("#river"))
        assertEquals(listOf("#river"), activity.viewModel.selectedHashTags.value!!.map { it.name })
    }

    @Test
    fun priceOutOfRangeIsFlagged() {
        val activity = openPublish(price = 300)
        val price = activity.binding.priceSettingBinding.editText
        price.setText("50")
        assertEquals(activity.getString(R.string.price_set_error_format, 100, 10000), price.error?.toString())
        price.setText("500")
        assertNull(price.error)
    }

    @Test
    fun paidNoteIsPublishedAtTheTypedPriceOnceItIsValid() {
        val activity = openPublish()
        activity.binding.priceSettingBinding.secondCheckBox.performClick()
        val price = activity.binding.priceSettingBinding.editText
        assertTrue(price.isShown)
        price.setText("50")
        activity.binding.submitButton.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        price.setText("500")
        publish(activity)
        assertEquals("published" to 500, draft.status to draft.price)
    }

    @Test
    fun publishingSendsTheChosenHashtags() {
        val activity = openPublish()
        activity.enterHashtag("river")
        waitUntil { activity.shownTexts().contains("#river") }
        publish(activity)
        assertEquals("published" to listOf("#river"), draft.status to draft.hashtags)
    }

    @Test
    fun publishingAddsTheNoteToTheMagazineTicked() {
        val activity = openPublish(email = "aoi@example.com", password = "password1")
        var rows: RecyclerView? = null
        waitUntil {
            rows = activity.supportFragmentManager.fragments.firstNotNullOfOrNull { (it as? NotePublishMagazineFragment)?.binding?.magazineList }
            (rows?.childCount ?: 0) > 0
        }
        rows!!.getChildAt(0).performClick()
        publish(activity)
        assertTrue(draft.id in noteStub.store.magazines.values.first { it.userId == draft.userId }.notes)
    }

    private fun publish(activity: NotePublishActivity) {
        activity.binding.submitButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
    }
}
