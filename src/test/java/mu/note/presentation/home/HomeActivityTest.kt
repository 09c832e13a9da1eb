/*
 * Checks the home screen for a guest and for a signed-in user. It covers the tab type
 * HomeViewModel's adapter reports and the fragment that appears, the bottom tabs and back
 * handling, and a fragment result that opens the guest sign-up suggestion. It also checks how a
 * note URL resolves and the push conversion sent when home opens with a push key. Tests set
 * sign-in state before building home, and tearDown signs out so no state carries into the next
 * test.
 */
package mu.note.presentation.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import mu.note.adapter.timeline.HomeTabType
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment
import mu.note.presentation.timeline.fragment.TimelineRootFragment
import mu.note.presentation.timeline.fragment.TopArticleFragment
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.testing.findFragment
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @After
    fun tearDown() = signOut()

    /**
     * ViewModelProvider on the activity returns the HomeViewModel instance the activity uses.
     * adapter.value must already be set once setup() returns.
     */
    private fun homeTab(): Pair<HomeActivity, HomeTabType> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        return home to ViewModelProvider(home)[HomeViewModel::class.java].adapter.value!!.tabType
    }

    private fun HomeActivity.tap(text: String) {
        val views = ArrayList<View>()
        window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // Takes the first shown view with the text and climbs to its nearest clickable ancestor,
        // since a tab's label need not be clickable itself.
        generateSequence(views.first { it.isShown }) { it.parent as? View }.first { it.isClickable }.performClick()
    }

    @Test
    fun `the home tab is the top articles for a guest and the timeline once signed in`() {
        noteStub
        // Signing out after touching noteStub makes the first home get built as a guest.
        signOut()
        val (guestHome, guestTab) = homeTab()
        assertEquals(HomeTabType.GUEST, guestTab)
        waitUntil { guestHome.findFragment<TopArticleFragment>() != null }

        signIn("ken@example.com", "password2")
        val (home, tab) = homeTab()
        assertEquals(HomeTabType.TIMELINE_ALL, tab)
        waitUntil { home.findFragment<TimelineRootFragment>() != null }
    }

    @Test
    fun `a guest sees the five tabs and the welcome banner, taps through the tabs, and back returns home then leaves`() {
        noteStub
        signOut()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        waitUntil { home.shownTexts().containsAll(listOf("Home", "New post", "Notifications", "Discover", "Account", "Sign up", "Log in")) }
        home.tap("Account")
        // Account is the fifth of the five tabs, so the pager's 0-based index is 4.
        assertEquals(4, home.findViewById<androidx.viewpager2.widget.ViewPager2>(mu.note.R.id.view_pager).currentItem)
        // The first back press returns the pager to index 0 instead of leaving. Only the second
        // one finishes the activity.
        home.onBackPressedDispatcher.onBackPressed()
        assertEquals(0, home.findViewById<androidx.viewpager2.widget.ViewPager2>(mu.note.R.id.view_pager).currentItem)
        home.onBackPressedDispatcher.onBackPressed()
        assertTrue(home.isFinishing)
    }

    @Test
    fun `create ID in the login suggestion sheet opens the guest sign-up suggestion on home`() {
        noteStub
        signOut()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Home must react to this result key on its own fragment manager by showing the dialog
        // with the tag below.
        home.supportFragmentManager.setFragmentResult("REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION", bundleOf())
        waitUntil { home.supportFragmentManager.findFragmentByTag("GuestSignupSuggestionDialogFragment") is GuestSignupSuggestionDialogFragment }
    }

    @Test
    fun `a note URL opened from outside reaches the note's detail`() {
        val key = noteStub.store.notes.values.first { it.name == "Morning coffee" }.key
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("https://platform.example/aoi/n/$key"))
        val app = RuntimeEnvironment.getApplication()
        // Only intent resolution is checked: the URL carrying the seeded note's key must resolve
        // to NoteDetailActivity, and nothing is started.
        assertEquals(NoteDetailActivity::class.java.name, view.resolveActivity(app.packageManager)?.className)
    }

    @Test
    fun `a push-opened home sends the push conversion`() {
        noteStub
        signIn("ken@example.com", "password2")
        val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("pushKey", "push-42")
        Robolectric.buildActivity(HomeActivity::class.java, intent).setup()
        // The pushKey extra must appear as the key of a conversion recorded in the stub's store.
        waitUntil { noteStub.store.pushConversions.any { it["key"] == "push-42" } }
    }
}
