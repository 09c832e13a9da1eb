package mu.note.presentation.home

import androidx.lifecycle.ViewModelProvider
import mu.note.adapter.timeline.HomeTabType
import mu.note.presentation.timeline.fragment.TimelineRootFragment
import mu.note.presentation.timeline.fragment.TopArticleFragment
import mu.note.testing.findFragment
import mu.note.testing.noteStub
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
class HomeActivityTest {
    @After
    fun tearDown() = signOut()

    private fun homeTab(): Pair<HomeActivity, HomeTabType> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return home to ViewModelProvider(home)[HomeViewModel::class.java].adapter.value!!.tabType
    }

    @Test
    fun `the home tab is the top articles for a guest and the timeline once signed in`() {
        noteStub
        signOut()
        val (guestHome, guestTab) = homeTab()
        assertEquals(HomeTabType.GUEST, guestTab)
        waitUntil { guestHome.findFragment<TopArticleFragment>() != null }

        signIn("ken@example.com", "password2")
        val (home, tab) = homeTab()
        assertEquals(HomeTabType.TIMELINE_ALL, tab)
        waitUntil { home.findFragment<TimelineRootFragment>() != null }
    }
}
