/*
 * Taps single controls on home and nearby screens and checks their effect: closing the welcome
 * banner, the Google entry of the login suggestion sheet, Discover's See all for recommended
 * creators, and clearing the search field. It also checks the SMS verification screen reached by
 * logging in a user with a phone number. Views are found through data-binding lookups, fragment
 * tags or visible text. Started activities are read from the launching activity's Robolectric
 * shadow, and only the SMS screen is then built from the recorded intent.
 */
package mu.note.presentation.home

import android.graphics.Rect
import android.view.View
import androidx.databinding.DataBindingUtil
import mu.note.R
import mu.note.databinding.ActivityLoginBinding
import mu.note.databinding.FragmentDiscoveryBinding
import mu.note.databinding.RowSearchInputBinding
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.discovery.fragment.DiscoveryFragment
import mu.note.presentation.login.GoogleOAuthActivity
import mu.note.presentation.login.LoginActivity
import mu.note.presentation.search.SearchActivity
import mu.note.presentation.setting.SMSVerificationActivity
import mu.note.presentation.userList.UserListActivity
import mu.note.testing.findFragment
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeControlsTest {
    @After
    fun tearDown() = signOut()

    /**
     * Touches noteStub and signs out before building, so each test using this starts from a guest
     * home.
     */
    private fun guestHome(): HomeActivity {
        noteStub
        signOut()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    @Test
    fun `the welcome banner's close hides it`() {
        val home = guestHome()
        val welcome = home.getString(R.string.top_article_welcome_title)
        waitUntil { welcome in home.shownTexts() }
        home.findViewById<View>(R.id.welcome_close).performClick()
        waitUntil { welcome !in home.shownTexts() }
    }

    @Test
    fun `the login suggestion's Google entry opens Google's sign-in`() {
        val home = guestHome()
        LoginSuggestionBottomSheetDialogFragment.newInstance(null).show(home.supportFragmentManager, "sheet")
        // show() commits the sheet asynchronously, so its view is looked up only once the tagged
        // fragment has one.
        waitUntil { home.supportFragmentManager.findFragmentByTag("sheet")?.view != null }
        home.supportFragmentManager.findFragmentByTag("sheet")!!.requireView().findViewById<View>(R.id.google_menu).performClick()
        assertEquals(GoogleOAuthActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun `Discover's See all under the recommended creators opens their list`() {
        signIn("ken@example.com", "password2")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<View>(R.id.tab_discovery).performClick()
        waitUntil { home.findFragment<DiscoveryFragment>()?.view != null }
        val list = DataBindingUtil.getBinding<FragmentDiscoveryBinding>(home.findFragment<DiscoveryFragment>()!!.requireView())!!.discoveryList
        // More than three items means the list holds at least the first four sections, with the
        // recommended creators at index 3.
        waitUntil { (list.adapter?.itemCount ?: 0) > 3 }
        // the sections: the header, reviewed notes, trending hashtags, recommended creators, ...
        waitUntil { list.scrollToPosition(3); home.getString(R.string.discovery_recommend_creator) in home.shownTexts() }
        val seeAll = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, home.getString(R.string.more_content_all), View.FIND_VIEWS_WITH_TEXT) }
        // Other sections can carry the same See all text, so getGlobalVisibleRect picks the one
        // actually on screen.
        generateSequence(seeAll.first { it.getGlobalVisibleRect(Rect()) }) { it.parent as? View }.first { it.isClickable }.performClick()
        assertEquals(UserListActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun `the search field's clear empties it`() {
        val search = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(RuntimeEnvironment.getApplication(), null, null)).setup().get()
        // The search input sits in the action bar's custom view, so its binding is taken from
        // there.
        val input = DataBindingUtil.getBinding<RowSearchInputBinding>(search.supportActionBar!!.customView)!!
        input.searchEditText.setText("coffee")
        input.clearButton.performClick()
        waitUntil { input.searchEditText.text.isNullOrEmpty() }
    }

    @Test
    fun `the SMS login screen names the phone number's last digits`() {
        // The test expects this user's log-in to go on to SMS verification. The phone 09012345678
        // has 11 digits, so the expected text masks 7 with * and shows the last 4, 5678.
        val user = noteStub.store.addUser("sho_mfa", "sho_mfa@example.com", "shopass12", "Sho").apply { phone = "09012345678" }
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = DataBindingUtil.getBinding<ActivityLoginBinding>(login.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.emailInput.setText(user.email)
        binding.passwordInput.setText(user.password)
        // The click waits for submit to become enabled after both fields are filled.
        waitUntil { binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        // The SMS screen is built from the very intent the login screen started, so it gets
        // whatever extras login put there.
        val sms = Robolectric.buildActivity(SMSVerificationActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        waitUntil { "Enter the code sent to *******5678." in sms.shownTexts() }
    }
}
