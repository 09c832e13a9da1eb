/*
 * Tests a launch from a push notification while signed out. StartActivity forwards to HomeActivity
 * with the launch source and finishes. The home screen then lists the stub's notes, and tapping a
 * title opens the note detail. @Before evaluates noteStub before signing out.
 */
package mu.note.presentation.start

import android.view.View
import mu.note.model.launch.LaunchFrom
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Before
    fun setUp() {
        noteStub
        signOut()
    }

    @Test
    fun `a launch goes home, says where from, and shows the stub's top articles, a title opening the note`() {
        val intent = StartActivity.newIntent(RuntimeEnvironment.getApplication(), LaunchFrom.PUSH_NOTIFICATION)
        val start = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        val next = shadowOf(start).nextStartedActivity
        assertTrue(start.isFinishing)
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The launch source travels as a serializable extra keyed by LaunchFrom's class name.
        assertEquals(LaunchFrom.PUSH_NOTIFICATION, next.getSerializableExtra(LaunchFrom::class.java.name))

        // Robolectric does not start the forwarded activity, so the home screen is built from the
        // forwarded intent.
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        waitUntil { "Morning coffee" in home.shownTexts() }
        val titles = ArrayList<View>()
        home.window.decorView.findViewsWithText(titles, "Morning coffee", View.FIND_VIEWS_WITH_TEXT)
        // first() takes the first view whose text contains the title; clicking it starts the
        // detail screen.
        titles.first().performClick()
        val detail = shadowOf(home).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, detail.component?.className)
    }
}
