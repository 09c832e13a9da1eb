/*
 * Checks that the contest list's open tab shows an open contest and leaves out one that is not
 * open.
 */
package mu.note.presentation.contest

import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContestListActivityTest {
    @Test
    fun theOpenTabListsTheOpenContests() {
        // Referenced only so that its initialisation runs before the activity is built.
        mu.note.testing.noteStub
        val activity = Robolectric.buildActivity(ContestListActivity::class.java).setup().get()
        waitUntil { "Photo of the season" in activity.shownTexts() }
        assertTrue("Essay prize" !in activity.shownTexts())
    }
}
