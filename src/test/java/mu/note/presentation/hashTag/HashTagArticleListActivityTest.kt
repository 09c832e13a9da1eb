package mu.note.presentation.hashTag

import mu.note.R
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HashTagArticleListActivityTest {

    @Test
    fun hashtagListShowsItsNotesWithoutTheEmptyText() {
        noteStub
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HashTagArticleListActivity::class.java,
            HashTagArticleListActivity.createIntent(app, "#coffee", null)).setup().get()
        waitUntil { activity.shownTexts().contains("Morning coffee") }
        assertFalse(activity.shownTexts().contains(activity.getString(R.string.hashtag_note_list_empty)))
    }

    @Test
    fun hashtagListOpensInTheSortOrderItsIntentNames() {
        noteStub
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HashTagArticleListActivity::class.java,
            HashTagArticleListActivity.createIntent(app, "#coffee", "new")).setup().get()
        waitUntil { activity.shownTexts().contains("Morning coffee") }
        assertTrue(activity.shownTexts().contains(activity.getString(R.string.sort_type_new)))
    }
}
