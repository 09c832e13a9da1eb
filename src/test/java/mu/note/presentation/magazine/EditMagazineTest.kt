/*
 * Tests the magazine editor's save rules for a new free magazine, a new paid magazine and an
 * existing one. Each test first saves something invalid and waits for the error text, built with
 * the same format arguments the screen uses. It then corrects the input and waits for the activity
 * to finish, which marks the save as done in noteStub.store. Passing null to createIntent starts a
 * new magazine, and passing a fetched Magazine edits that one.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.runBlocking
import mu.note.R
import mu.note.net.NoteClient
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

@RunWith(RobolectricTestRunner::class)
class EditMagazineTest {
    /**
     * A getter, so each use reads the application of the current Robolectric environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun newMagazineNeedsANameAndIsCreatedWithIt() {
        logIn("mio@example.com", "password3")
        val activity = Robolectric.buildActivity(EditMagazineActivity::class.java, EditMagazineActivity.createIntent(app, null)).setup().get()
        activity.binding.saveButton.performClick()
        // An empty title breaks the length rule. The expected message is formatted with 30 as its
        // limit.
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.validation_error_message_magazine_name_length, 30)) }

        assertEquals(activity.getString(R.string.magazine_name_hint), activity.binding.editTitleLayout.hint)
        activity.binding.editTitle.setText("Rain sounds")
        activity.binding.summaryEdit.setText("Field recordings.")
        activity.binding.saveButton.performClick()
        waitUntil { activity.isFinishing }
        // The last value in magazines is taken as the one just created, which relies on the map
        // keeping insertion order.
        val created = noteStub.store.magazines.values.last()
        assertEquals(listOf("Rain sounds", "Field recordings."), listOf(created.name, created.description))
    }

    @Test
    fun paidMagazineNeedsAPriceInRangeAndIsCreatedAtIt() {
        logIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(EditMagazineActivity::class.java, EditMagazineActivity.createIntent(app, null)).setup().get()
        activity.binding.editTitle.setText("River photos")
        assertTrue(activity.getString(R.string.magazine_paid) in activity.shownTexts())
        activity.binding.paidItemsSwitch.performClick()
        // A price of 50 is below the lower bound of 100 in the range message, so this save is
        // refused. The later price of 800 falls inside 100 to 50000.
        activity.binding.paidItemsWrapper.priceEditText.setText("50")
        activity.binding.saveButton.performClick()
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.validation_error_message_magazine_price, 100L, 50000L)) }

        activity.binding.paidItemsWrapper.priceEditText.setText("800")
        activity.binding.saveButton.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("River photos" to 800, noteStub.store.magazines.values.last().let { it.name to it.price })
    }

    @Test
    fun editedMagazineKeepsTheNameRuleAndItsPriceAndIsSaved() {
        logIn("aoi@example.com", "password1")
        val stored = noteStub.store.magazines.values.first { it.name == "Coffee notes" }
        // The price is set on the stored entry before the fetch, so the loaded magazine carries
        // 600. The final assertion checks that an edit to the name alone keeps that price.
        stored.price = 600
        val magazine = runBlocking { NoteClient.builder(app).fetchMagazine(stored.key).data }
        val activity = Robolectric.buildActivity(EditMagazineActivity::class.java, EditMagazineActivity.createIntent(app, magazine)).setup().get()
        waitUntil { activity.viewModel.isLoading.value == false }
        // Thirty-one characters is one more than the limit of 30 in the expected error.
        activity.binding.editTitle.setText("c".repeat(31))
        activity.binding.saveButton.performClick()
        waitUntil { activity.shownTexts().contains(activity.getString(R.string.validation_error_message_magazine_name_length, 30)) }

        activity.binding.editTitle.setText("Coffee and tea")
        activity.binding.saveButton.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("Coffee and tea" to 600, stored.name to stored.price)
    }
}
