/*
 * Opens the add-to-magazine list the way the note page does: with a note fetched through
 * NoteClient and in the mode that includes memberships. It checks the order of the sections by
 * where their texts appear. It then creates a magazine through the plus action and the editor, and
 * waits for the new magazine to appear in the list, which is still open.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.runBlocking
import mu.note.net.NoteClient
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

@RunWith(RobolectricTestRunner::class)
class ArticleMagazineListActivityTest {
    @Test
    fun magazinesComeBeforeMembershipsAndTheirPlusCreatesOneThatIsListed() {
        logIn("aoi@example.com", "password1")
        val app = RuntimeEnvironment.getApplication()
        // as the note page's add-to-magazine link opens it: with the note fetched
        val note = runBlocking { NoteClient.builder(app).fetchNote(noteStub.store.notes.values.first { it.name == "Town walk: the night bus" }.key) }.data!!
        val intent = ArticleMagazineListActivity.createIntent(app, note, ArticleMagazineListMode.ADDITIONAL_WITH_MEMBERSHIP)
        val list = Robolectric.buildActivity(ArticleMagazineListActivity::class.java, intent).setup().get()
        waitUntil { "Coffee notes" in list.shownTexts() }
        val shown = list.shownTexts()
        // The order is read from positions in the flattened list of shown texts: the header first,
        // then the magazine, then the membership section.
        assertTrue(shown.indexOf("Magazines") < shown.indexOf("Coffee notes") && shown.indexOf("Coffee notes") < shown.indexOf("Membership"))

        list.binding.magazineActionImage.performClick()
        // The list only records the editor launch, so the test builds EditMagazineActivity itself
        // from that intent.
        val started = shadowOf(list).nextStartedActivity
        assertEquals(EditMagazineActivity::class.java.name, started.component!!.className)
        val editor = Robolectric.buildActivity(EditMagazineActivity::class.java, started).setup().get()
        editor.binding.editTitle.setText("Morning walks")
        editor.binding.saveButton.performClick()
        // The list is expected to refresh with the new title without being rebuilt.
        waitUntil { "Morning walks" in list.shownTexts() }
    }
}
