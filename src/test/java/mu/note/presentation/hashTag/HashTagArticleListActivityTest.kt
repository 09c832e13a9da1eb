/*
 * Robolectric tests that open the hashtag note list the way its intent factory opens it, with the
 * note stub set up, and check what the screen shows: a tag's notes instead of the empty-list text,
 * the sort label named in the intent, and the card colour of a contest banner. Each test polls
 * with waitUntil until the expected text or view appears, and only then asserts.
 */
package mu.note.presentation.hashTag

import android.view.View
import androidx.cardview.widget.CardView
import mu.note.R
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

@RunWith(RobolectricTestRunner::class)
class HashTagArticleListActivityTest {
    /** The list of [tag] in the [sort] order, opened as its intent factory opens it, against the stub. */
    private fun openList(tag: String, sort: String?): HashTagArticleListActivity {
        // noteStub is read only for its side effect, before the activity is built; its value is
        // not used.
        noteStub
        return Robolectric.buildActivity(HashTagArticleListActivity::class.java,
            HashTagArticleListActivity.createIntent(RuntimeEnvironment.getApplication(), tag, sort)).setup().get()
    }

    @Test
    fun hashtagListShowsItsNotesWithoutTheEmptyText() {
        val activity = openList("#coffee", null)
        waitUntil { activity.shownTexts().contains("Morning coffee") }
        // This runs only after a note title has appeared, so the empty-list text cannot pass just
        // because loading has not finished.
        assertFalse(activity.shownTexts().contains(activity.getString(R.string.hashtag_note_list_empty)))
    }

    @Test
    fun hashtagListOpensInTheSortOrderItsIntentNames() {
        val activity = openList("#coffee", "new")
        waitUntil { activity.shownTexts().contains("Morning coffee") }
        // The sort value "new" passed to createIntent must show up as the sort_type_new label.
        assertTrue(activity.shownTexts().contains(activity.getString(R.string.sort_type_new)))
    }

    @Test
    fun aContestWithoutAThemeColorShowsItsBannerInTheBackgroundColor() {
        val activity = openList("#photo", null)
        val found = ArrayList<View>()
        // findViewsWithText matches on content description and adds to found; the lambda's last
        // expression decides whether the wait ends.
        waitUntil { activity.window.decorView.findViewsWithText(found, "Photo of the season", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); found.isNotEmpty() }
        // Walks up the parent chain from the matching view to the nearest CardView ancestor;
        // first() throws if there is none.
        val banner = generateSequence(found.first().parent) { it.parent }.filterIsInstance<CardView>().first()
        assertEquals(activity.getColor(R.color.background_primary), banner.cardBackgroundColor.defaultColor)
    }
}
