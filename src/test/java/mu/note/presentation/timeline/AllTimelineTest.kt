/*
 * Robolectric tests of the home timeline, signed in as ken against the stubbed API. They check the
 * order of the sections the API returns, liking and unliking a row inside a hashtag section, the
 * heart on a See all pager list, and that an edited note sent through GlobalRelay.relayEdit
 * replaces its row in Following only mode. Each test reads the screen through shownTexts and the
 * private icon helper, and polls with waitUntil because content arrives after setup. Every test
 * signs in, and tearDown signs out afterwards.
 */
package mu.note.presentation.timeline

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import mu.note.model.pager.PagerContext
import mu.note.model.timeline.TimelineListMode
import mu.note.notification.GlobalRelay
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.pager.PagerNoteListActivity
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.presentation.timeline.fragment.FollowTimelineFragment
import mu.note.presentation.timeline.fragment.TimelineRootFragment
import mu.note.repository.NotesRepositoryImpl
import mu.note.testing.clickText
import mu.note.testing.findFragment
import mu.note.testing.firstView
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllTimelineTest {
    /**
     * Signing out after each test means no session leaks into the next one.
     */
    @After
    fun tearDown() = signOut()

    @Test
    fun `the signed-in timeline lists the API's sections, Following first`() {
        signIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // orEmpty turns a null anywhere in the chain into an empty list, so the wait keeps polling
        // until the adapter holds at least one section.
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
    fun `liking and unliking a row of a vertical (hashtag) section redraws the row's like icon and count`() {
        signIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.findFragment<AllTimelineFragment>()?.viewModel?.adapter?.value?.items.orEmpty().isNotEmpty() }
        // the last section, #town (aoi's notes, none liked yet): scroll the timeline down until its header is on top
        val timeline = firstView<RecyclerView>(home.findFragment<AllTimelineFragment>()!!.requireView())!!
        (timeline.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(timeline.adapter!!.itemCount - 1, 0)
        // Idling the main looper runs the pending layout after the scroll, so the bottom rows
        // exist before any icon search.
        shadowOf(Looper.getMainLooper()).idle()
        // After one like this yields ["Town walk: the night bus", "Aoi", "·", "1"]; fewer than
        // four texts after the title gives a shorter list, and the wait keeps polling.
        fun row() = home.shownTexts().dropWhile { it != "Town walk: the night bus" }.take(4) // title, author, ·, then the count
        home.icon("Like")!!.performClick() // the first row's
        waitUntil { home.icon("Unlike") != null && row() == listOf("Town walk: the night bus", "Aoi", "·", "1") }
        home.icon("Unlike")!!.performClick()
        // The unlike counts only when no Unlike icon is left and no shown text equals "1".
        waitUntil { home.icon("Unlike") == null && "1" !in home.shownTexts() }
    }

    @Test
    fun `the heart on a See all row unlikes and likes the note, redrawing its count`() {
        signIn("ken@example.com", "password2")
        val intent = PagerNoteListActivity.createIntent(RuntimeEnvironment.getApplication(), PagerContext.RECOMMENDED_TOP, null)
        val pager = Robolectric.buildActivity(PagerNoteListActivity::class.java, intent).setup().get()
        // The count is the fifth text from the title, index 4; getOrNull gives null while the row
        // is not drawn, so the waits below keep polling.
        fun count() = pager.shownTexts().dropWhile { it != "Morning coffee" }.getOrNull(4)
        waitUntil { count() == "2" }
        pager.icon("Unlike")!!.performClick() // the most liked note's row comes first
        waitUntil { count() == "1" }
        pager.icon("Like")!!.performClick()
        waitUntil { count() == "2" }
        // Tapping the heart must not open any screen, only change the count.
        assertNull(shadowOf(pager).nextStartedActivity)
    }

    @Test
    fun `a note edited and published again is redrawn in its Following only row, not added a second time`() {
        signIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // showMode is called only once the root fragment exists.
        waitUntil { home.findFragment<TimelineRootFragment>() != null }
        home.findFragment<TimelineRootFragment>()!!.showMode(TimelineListMode.FOLLOW_ONLY)
        waitUntil { home.findFragment<FollowTimelineFragment>()?.viewModel?.adapter?.value?.items.orEmpty().isNotEmpty() }
        val first = home.findFragment<FollowTimelineFragment>()!!.viewModel.adapter.value!!.items.first()
        waitUntil { first.name in home.shownTexts() }
        // what the publish screen relays once an edit of the note is published: the note as the API now holds it
        val edited = runBlocking { NotesRepositoryImpl(home).getNote(first.key).data!! }.apply { name = "$name (edited)" }
        // Pushing into relayEdit stands in for the publish screen; the timeline must redraw the
        // existing row.
        GlobalRelay.relayEdit.accept(edited)
        waitUntil { edited.name in home.shownTexts() }
        // Membership in the text list compares whole strings, so "… (edited)" does not count as
        // the old name; this fails if the old row is still drawn as well.
        assertFalse(first.name in home.shownTexts())
    }

    /** The first icon on screen described [description] (the search also matches longer descriptions: "Like" is in "Unlike"), if any. */
    private fun Activity.icon(description: String): View? = ArrayList<View>().also {
        // also fills the new list with every view whose content description contains the text, and
        // then returns the list for filtering.
        window.decorView.findViewsWithText(it, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    }.firstOrNull { it.contentDescription == description && it.getGlobalVisibleRect(Rect()) } // not a page beside
}
