package mu.note.presentation.timeline

import mu.note.presentation.home.HomeActivity
import mu.note.presentation.timeline.fragment.AllTimelineFragment
import mu.note.testing.findFragment
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AllTimelineTest {
    @After
    fun tearDown() = signOut()

    @Test
    fun `the signed-in timeline lists the API's sections that have something to show`() {
        signIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.findFragment<AllTimelineFragment>()?.viewModel?.adapter?.value?.items.orEmpty().isNotEmpty() }
        val sections = home.findFragment<AllTimelineFragment>()!!.viewModel.adapter.value!!.items
        assertEquals(listOf("following_notes", "top_page_notice", "recommended_notes", "contests", "trend_pickup", "user_reviewed_notes"), sections.map { it.type })
        // ken follows aoi: her published notes, newest first
        assertEquals(listOf("Paid guide to quiet cafes", "Morning coffee"), sections[0].noteList?.map { it.name })
    }
}
