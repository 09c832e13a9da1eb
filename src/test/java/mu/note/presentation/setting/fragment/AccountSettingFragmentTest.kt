/*
 * Tests the account tab of the home screen. Its menu rows start other activities, it shows the
 * signed-in user, it leads a user with a temporary password to set a real one, and it shows the
 * point balance. Each test builds HomeActivity, selects HomeTabMenu.ACCOUNT and uses
 * AccountSettingFragment's binding once it exists. Started activities are read from the shadow
 * with nextStartedActivity, which removes each intent it returns, so two reads in a row see two
 * separate starts. Only the password test builds the started activity; the others check its class
 * name or its data.
 */
package mu.note.presentation.setting.fragment

import mu.note.model.timeline.HomeTabMenu
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.notification.NotificationSettingActivity
import mu.note.presentation.setting.AccountManageActivity
import mu.note.presentation.setting.PasswordSettingsActivity
import mu.note.databinding.ActivityPasswordSettingsBinding
import androidx.databinding.DataBindingUtil
import mu.note.testing.noteStub
import mu.note.testing.installBrowser
import mu.note.presentation.web.purchaseHistory.PurchaseHistoryActivity
import mu.note.testing.shownTexts
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import mu.note.testing.findFragment
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountSettingFragmentTest {
    @Test
    fun theAccountTabsMenusOpenAccountManagementAndNotificationSettings() {
        signIn("mio@example.com", "password3")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.selectTab(HomeTabMenu.ACCOUNT)
        // The binding is null until the fragment's view has been made, so the test waits for it
        // before use.
        waitUntil { home.findFragment<AccountSettingFragment>()?.binding != null }
        val binding = home.findFragment<AccountSettingFragment>()!!.binding!!

        binding.optionText11.performClick()
        assertEquals(AccountManageActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // Each nextStartedActivity call takes the next pending intent, so this read sees the start
        // caused by the second click.
        binding.optionText15.performClick()
        assertEquals(NotificationSettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun theAccountTabShowsTheUserAndItsReadersMenusOpenTheirScreens() {
        signIn("mio@example.com", "password3")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.selectTab(HomeTabMenu.ACCOUNT)
        waitUntil { "@mio" in home.shownTexts() && "Mio" in home.shownTexts() }
        // A depth-first search for a shown TextView whose whole text equals the given string,
        // returning the first match in child order. A view that is not shown is skipped with its
        // whole subtree, since isShown is false for it and for every descendant.
        fun shown(v: View, text: String): View? = when {
            !v.isShown -> null
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), text) }
            else -> null
        }
        // The row is found by its label rather than by an id; the !! fails the test if no shown
        // view carries the label.
        shown(home.window.decorView, "Purchase history")!!.performClick()
        assertEquals(PurchaseHistoryActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun anAccountWithAMadeUpPasswordSetsItsOwnFromTheAccountTab() {
        // tmpPassword is set on the stub user, and the test then waits for the password row to be
        // shown.
        val user = noteStub.store.addUser("hana", "hana@example.com", "made-up", "Hana").apply { tmpPassword = true }
        signIn("hana@example.com", "made-up")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.selectTab(HomeTabMenu.ACCOUNT)
        waitUntil { home.findFragment<AccountSettingFragment>()?.binding?.passwordText?.isShown == true }
        home.findFragment<AccountSettingFragment>()!!.binding!!.passwordText.performClick()
        // The started intent is built into PasswordSettingsActivity so the flow can continue on
        // that screen.
        val settings = Robolectric.buildActivity(PasswordSettingsActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // findBinding also resolves a binding from a view inside the bound layout, which
        // getBinding does not.
        val binding = DataBindingUtil.findBinding<ActivityPasswordSettingsBinding>(settings.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.passwordInput.setText("password8")
        binding.submitButton.performClick()
        // Submitting both saves the new password and clears the temporary flag in the stub.
        waitUntil { user.password == "password8" && !user.tmpPassword }
    }

    @Test
    fun theAccountTabShowsThePointBalanceAndOffersNoConfirmationForAConfirmedAddress() {
        noteStub.store.addUser("yui", "yui@example.com", "yuipass12", "Yui")
        installBrowser()
        signIn("yui@example.com", "yuipass12")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.selectTab(HomeTabMenu.ACCOUNT)
        // The balance text is compared whole, spacing included; the assertion that follows finds
        // the optionText30 row hidden for this user.
        waitUntil { home.findFragment<AccountSettingFragment>()?.binding?.tipOne?.text.toString() == "Points  100 points" }
        val binding = home.findFragment<AccountSettingFragment>()!!.binding!!
        assertFalse(binding.optionText30.isShown)
        // Remote Config's privacy policy URL is empty until it is sent: the row opens the site's own page
        binding.optionText18.performClick()
        // The started intent carries the page's address as its data, compared here as a string.
        assertEquals("https://platform.example/terms/privacy", shadowOf(home).nextStartedActivity.data.toString())
    }
}
