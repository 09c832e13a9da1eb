package mu.note.presentation.timeline

import android.view.View
import mu.note.model.pager.PagerContext
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.pager.PagerNoteListActivity
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.testing.clickText
import mu.note.testing.findFragment
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllTimelineTest {
    @After
    fun tearDown() = signOut()

    @Test
    fun `the signed-in timeline lists the API's sections, Following first`() {
        signIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.findFragment<AllTimelineFragment>()?.viewModel?.adapter?.value?.items.orEmpty().isNotEmpty() }
        val sections = home.findFragment<AllTimelineFragment>()!!.viewModel.adapter.value!!.items
        assertEquals(listOf("following_notes", "top_page_notice", "recommended_notes", "contests", "trend_pickup", "user_reviewed_notes",
            "recommended_users", "hashtag_notes"), sections.map { it.type })
        // a hashtag section: five notes, then the more row
        assertEquals(5, sections.last().noteList?.size)
        // ken follows aoi: her published notes, newest first, shown in the Following section
        waitUntil { "Town walk: the night bus" in home.shownTexts() && "Aoi" in home.shownTexts() }
    }

    @Test
    fun `unliking and liking a timeline row redraws the row's like icon and count`() {
        signIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        fun count() = home.shownTexts().dropWhile { it != "Morning coffee" }.getOrNull(3)
        fun tapIcon(description: String) = ArrayList<View>().also {
            home.window.decorView.findViewsWithText(it, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.first { it.contentDescription == description }.performClick()
        waitUntil { count() == "2" }
        tapIcon("Unlike")
        waitUntil { count() == "1" }
        tapIcon("Like")
        waitUntil { count() == "2" }
    }

    @Test
    fun `the heart on a See all row unlikes and likes the note, redrawing its count`() {
        signIn("ken@example.com", "password2")
        val intent = PagerNoteListActivity.createIntent(RuntimeEnvironment.getApplication(), PagerContext.RECOMMENDED_TOP, null)
        val pager = Robolectric.buildActivity(PagerNoteListActivity::class.java, intent).setup().get()
        fun count() = pager.shownTexts().dropWhile { it != "Morning coffee" }.getOrNull(4)
        fun tapIcon(description: String) = ArrayList<View>().also { // the most liked note's row comes first
            pager.window.decorView.findViewsWithText(it, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.first { it.contentDescription == description }.performClick()
        waitUntil { count() == "2" }
        tapIcon("Unlike")
        waitUntil { count() == "1" }
        tapIcon("Like")
        waitUntil { count() == "2" }
        assertNull(shadowOf(pager).nextStartedActivity)
    }
}
