/*
 * Signs in, fetches the category menu, then builds CategoryListActivity and waits until "Your
 * interests", "Photo" and "Music" appear in that order. Clicking "Photo" starts
 * CategoryNoteListActivity, which is built from the intent the list started. It must show the
 * Photo notes but not "Morning coffee".
 */
package mu.note.presentation.category

import android.view.View
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import mu.note.service.CategoryMenuService
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryListActivityTest {
    @Test
    fun theUsersInterestsAreListedAndOneOpensItsNotes() {
        signIn("ken@example.com", "password2")
        // runBlocking makes the fetch finish before the activity is built.
        runBlocking { CategoryMenuService.fetch() }
        val list = Robolectric.buildActivity(CategoryListActivity::class.java).setup().get()
        waitUntil { "Photo" in list.shownTexts() }
        // Filtering to the three labels drops any other shown text while still checking the order
        // of the three.
        assertEquals(listOf("Your interests", "Photo", "Music"), list.shownTexts().filter { it in listOf("Your interests", "Photo", "Music") })

        list.window.decorView.findViewWithText("Photo").performClick()
        val notes = Robolectric.buildActivity(CategoryNoteListActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitUntil { "River at dusk" in notes.shownTexts() }
        assertTrue("Harbour timelapse" in notes.shownTexts())
        assertTrue("Morning coffee" !in notes.shownTexts())
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Takes the first visible TextView with that text, then climbs through its parents to the
        // first clickable view, because the label itself may not handle clicks.
        var v: View = found.first { it is TextView && it.isShown }
        while (!v.isClickable) v = v.parent as View
        return v
    }
}
