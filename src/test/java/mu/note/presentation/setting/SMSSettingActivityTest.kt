/*
 * Walks the SMS phone registration flow across three activities. The setting screen sends a
 * number, the verification screen takes a code, and the authorization screen closes on its button.
 * Robolectric does not start activities by itself, so next() takes each started Intent from the
 * shadow and builds the activity by hand. binding() finds the data binding of the layout set as
 * the content view, typed by the caller.
 */
package mu.note.presentation.setting

import android.app.Activity
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import mu.note.databinding.ActivitySmsAuthorizationBinding
import mu.note.databinding.ActivitySmsSettingBinding
import mu.note.databinding.ActivitySmsVerificationBinding
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SMSSettingActivityTest {
    /**
     * getChildAt(0) of android.R.id.content is the root of the layout set as the content view; the
     * !! fails the test if that root has no binding.
     */
    private fun <T : ViewDataBinding> Activity.binding(): T = DataBindingUtil.getBinding(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    /** The activity the given one started next, started in turn. */
    private inline fun <reified T : Activity> Activity.next(): T {
        // peekNextStartedActivity leaves the intent in place, so the wait can poll it.
        // nextStartedActivity then removes the intent, and the next screen is built from it.
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(T::class.java, shadowOf(this).nextStartedActivity).setup().get()
    }

    @Test
    fun aPhoneNumberIsSentACodeVerifiedAndTheAuthorizationScreenCloses() {
        val user = noteStub.store.addUser("sho_sms", "sho@example.com", "shopass12", "Sho")
        signIn(user.email, user.password)
        val setting = Robolectric.buildActivity(SMSSettingActivity::class.java).setup().get()
        val settingBinding = setting.binding<ActivitySmsSettingBinding>()
        waitUntil { (settingBinding.spinner.adapter?.count ?: 0) > 0 } // the country codes came
        settingBinding.inputText.setText("09012345678")
        settingBinding.saveButton.performClick()

        val verification = setting.next<SMSVerificationActivity>()
        verification.binding<ActivitySmsVerificationBinding>().run { codeInput.setText("345678"); confirmButton.performClick() }

        val authorization = verification.next<SMSAuthorizationActivity>()
        // The number is already stored on the stub user by the time the authorization screen has
        // started.
        assertEquals("09012345678", user.phone)
        authorization.binding<ActivitySmsAuthorizationBinding>().actionButton.performClick()
        // isFinishing is read right after the click with no wait, so the click handler itself must
        // call finish().
        assertTrue(authorization.isFinishing)
    }
}
