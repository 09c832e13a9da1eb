/*
 * Checks that the purchased list's second tab shows a magazine that the signed-in reader has
 * bought. The tab is selected right after the activity is built, and the wait then covers loading
 * its contents.
 */
package mu.note.presentation.purchased

import com.google.android.material.tabs.TabLayout
import mu.note.R
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PurchasedNoteListActivityTest {
    @Test
    fun magazineTabListsTheMagazineTheReaderBought() {
        signIn("ken@example.com", "password2")
        val activity = Robolectric.buildActivity(PurchasedNoteListActivity::class.java).setup().get()
        activity.findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        waitUntil { "Cafe letters" in activity.shownTexts() }
    }
}
