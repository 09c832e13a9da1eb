package mu.note.presentation.hashTag

import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HashTagArticleListActivityTest {

    private fun View.spinner(): Spinner? = this as? Spinner
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).spinner() } }

    private fun HashTagArticleListActivity.titles() =
        shownTexts().filter { it == "Morning coffee" || it == "Paid guide to quiet cafes" }

    @Test
    fun hashtagListShowsItsNotesPopularFirstAndNewestFirstOnceSorted() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(HashTagArticleListActivity::class.java,
            HashTagArticleListActivity.createIntent(app, "#coffee", null)).setup().get()
        waitUntil { activity.titles() == listOf("Morning coffee", "Paid guide to quiet cafes") }

        activity.window.decorView.spinner()!!.setSelection(2)
        waitUntil { activity.titles() == listOf("Paid guide to quiet cafes", "Morning coffee") }
    }
}
