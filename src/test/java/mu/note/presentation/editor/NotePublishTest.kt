/*
 * Tests the publish settings screen on a draft image note that is added to the stub for each test
 * and removed after it. openPublish logs in, adds the draft and fetches it through
 * NotesRepositoryImpl, so the screen gets the same Note model the app would build. It then starts
 * the screen with that note and NoteType.IMAGE. The helpers below enter hashtags through the
 * input's done action, read texts after scrolling to the end of the settings, and publish by
 * pressing submit and confirming the dialog. Assertions read the stub's draft record, which the
 * screen's requests update.
 */
package mu.note.presentation.editor

import android.content.DialogInterface
import android.content.Intent
import android.view.inputmethod.EditorInfo
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.runBlocking
import mu.note.R
import mu.note.model.note.Note
import mu.note.model.note.NoteType
import mu.note.presentation.editor.publish.NotePublishActivity
import mu.note.repository.NotesRepositoryImpl
import mu.note.model.hashTag.HashTag
import mu.note.testing.clickText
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
        // runBlocking waits for the repository call on the test thread, and data!! throws if the
        // fetch returned no note.
        val note = runBlocking { NotesRepositoryImpl(app).getNote(draft.key).data!! }
        val intent = Intent(app, NotePublishActivity::class.java)
            .putExtra(Note::class.java.name, note).putExtra(NoteType::class.java.name, NoteType.IMAGE)
        return Robolectric.buildActivity(NotePublishActivity::class.java, intent).setup().get()
    }

    private fun NotePublishActivity.enterHashtag(text: String): CharSequence? {
        binding.autoCompleteInput.setText(text)
        // The done action commits the typed tag as the keyboard would.
        binding.autoCompleteInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // Pending bindings are run so that the returned error reflects the tag just entered.
        binding.executePendingBindings()
        return binding.inputLayout.error
    }

    @Test
    fun hashtagInputRejectsInvalidAndRepeatedTags() {
        val activity = openPublish()
        // The space and "!" make this tag invalid; "river" is then accepted without its hash and
        // stored as "#river", so typing "#river" afterwards counts as a repeat.
        assertEquals(activity.getString(R.string.invalidHashtag), activity.enterHashtag("#bad tag!"))
        assertNull(activity.enterHashtag("river"))
        assertEquals(activity.getString(R.string.alreadyExistHashtag), activity.enterHashtag("#river"))
        // Only the accepted tag was kept.
        assertEquals(listOf("#river"), activity.viewModel.selectedHashTags.value!!.map { it.name })
    }

    @Test
    fun priceOutOfRangeIsFlagged() {
        // Opened on a draft stored with a price of 300.
        val activity = openPublish(price = 300)
        val price = activity.binding.priceSettingBinding.editText
        price.setText("50")
        // The message carries the bounds 100 and 10000, so 50 is below the range and 500 is inside
        // it.
        assertEquals(activity.getString(R.string.price_set_error_format, 100, 10000), price.error?.toString())
        price.setText("500")
        assertNull(price.error)
    }

    @Test
    fun paidNoteIsPublishedAtTheTypedPriceOnceItIsValid() {
        val activity = openPublish()
        // Ticking the second box is what brings up the price field checked next.
        activity.binding.priceSettingBinding.secondCheckBox.performClick()
        val price = activity.binding.priceSettingBinding.editText
        assertTrue(price.isShown)
        price.setText("50")
        activity.binding.submitButton.performClick()
        // An invalid price stops the submit before its confirmation dialog opens.
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.price_set_error_format, 100, 10000)) }
        assertNull(ShadowDialog.getLatestDialog())
        price.setText("500")
        publish(activity)
        // Read from the stub's own record of the draft, which the publish request updated.
        assertEquals("published" to 500, draft.status to draft.price)
    }

    @Test
    fun publishingSendsTheChosenHashtags() {
        val activity = openPublish()
        activity.enterHashtag("river")
        // Waits until the tag shows among the chosen ones before publishing.
        waitUntil { activity.shownTexts().contains("#river") }
        publish(activity)
        assertEquals("published" to listOf("#river"), draft.status to draft.hashtags)
    }

    @Test
    fun typedHashtagListsTheMatchingOnesAndATapAddsOne() {
        val activity = openPublish()
        val input = activity.binding.autoCompleteInput
        input.setText("co")
        waitUntil { input.isPopupShowing }
        // Typing "co" suggests exactly one stored tag.
        assertEquals(listOf("#coffee"), (0 until input.adapter.count).map { (input.adapter.getItem(it) as HashTag).name })
        input.listSelection = 0
        // Completes the input with the first suggestion, as a tap on it would.
        input.performCompletion()
        waitUntil { activity.shownTexts().contains("#coffee") } // the chosen hashtags' list
    }

    @Test
    fun membershipTabListsTheWritersPlans() {
        // Opened as the user whose membership plans are checked below.
        val activity = openPublish(email = "aoi@example.com", password = "password1")
        activity.binding.tabLayout.getTabAt(1)!!.select()
        waitUntil { activity.scrolledDown().contains("Aoi's coffee club") }
    }

    @Test
    fun publishingAddsTheNoteToTheMagazineTicked() {
        val activity = openPublish(email = "aoi@example.com", password = "password1")
        // The first magazine in the store that belongs to the draft's author.
        val magazine = noteStub.store.magazines.values.first { it.userId == draft.userId }
        waitUntil { activity.scrolledDown().contains(magazine.name) }
        activity.findViewById<android.view.View>(R.id.first_button).performClick() // the magazine row's Add
        publish(activity)
        // The note joined the magazine that was ticked before publishing.
        assertTrue(draft.id in magazine.notes)
    }

    @Test
    fun publishStaysEnabledOnceAReservationDayIsPicked() {
        val activity = openPublish()
        activity.clickText(activity.getString(R.string.reserve_post))
        // The picker is shown as a fragment under this tag.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("TAG_DATE_PICKER") != null }
        val picker = (activity.supportFragmentManager.findFragmentByTag("TAG_DATE_PICKER") as DialogFragment).requireDialog()
        val ok = picker.findViewById<android.view.View>(com.google.android.material.R.id.confirm_button)
        val days = picker.window!!.decorView.allViews.filterIsInstance<GridView>().last { it.isShown } // the month shown, under its weekdays
        (0 until days.count).first { days.performItemClick(null, it, 0); ok.isEnabled } // the first day the picker allows
        // Confirm is pressed on the first day that enabled it in the loop above; that loop throws
        // if no day enables it.
        ok.performClick()
        // The reservation settings show once a day has been set.
        waitUntil { activity.binding.reserveSettingBinding.root.isShown }
        assertTrue(activity.binding.submitButton.isEnabled)
    }

    /** The texts shown once the settings are scrolled to their end (the magazine and membership tabs). */
    private fun NotePublishActivity.scrolledDown(): List<String> =
        findViewById<NestedScrollView>(R.id.scrollView).run { scrollTo(0, getChildAt(0).height); shownTexts() }

    /**
     * Submit opens a confirmation dialog; its positive button sends the publish, and the screen
     * finishes once that is done.
     */
    private fun publish(activity: NotePublishActivity) {
        activity.binding.submitButton.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
    }
}
