/*
 * Drives X sign-up from end to end. The OAuth activity opens a consent page in the browser. The
 * test reads that page to get a verifier and sends the callback URI back to the same activity. It
 * then fills in the note ID screen that the activity launches and checks the X link stored on the
 * new account. signOut after each test leaves no session behind for the next one.
 */
package mu.note.presentation.login

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import mu.note.databinding.ActivitySocialNoteIdSettingsBinding
import mu.note.service.AccountService
import mu.note.testing.installBrowser
import mu.note.testing.noteStub
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class TwitterOAuthActivityTest {
    @After fun logOut() = signOut()

    @Test
    fun `a new X account signs up under the note ID chosen after X's consent`() {
        noteStub
        installBrowser()
        val controller = Robolectric.buildActivity(TwitterOAuthActivity::class.java).setup()
        var consentPage: Intent? = null
        // The intent is kept inside the wait because nextStartedActivity removes each intent from
        // the queue as it returns it.
        waitUntil { shadowOf(controller.get()).nextStartedActivity?.also { consentPage = it } != null }
        val token = consentPage!!.data!!.getQueryParameter("oauth_token")
        // The consent URL, with screen_name appended, returns a query string. Prefixing it with
        // "?" lets Uri.parse read oauth_verifier from it.
        val verifier = Uri.parse("?" + URL("${consentPage!!.data}&screen_name=rin_x").readText()).getQueryParameter("oauth_verifier")
        // pause, newIntent and resume act as the browser returning to the running activity, so the
        // callback arrives as a new intent rather than a fresh launch.
        controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("note-oauth://twitter?oauth_token=$token&oauth_verifier=$verifier"))).resume()
        var noteIdScreen: Intent? = null
        waitUntil { shadowOf(controller.get()).nextStartedActivity?.also { noteIdScreen = it } != null }
        val signUp = Robolectric.buildActivity(SocialNoteIdSettingsActivity::class.java, noteIdScreen).setup().get()
        val binding = DataBindingUtil.getBinding<ActivitySocialNoteIdSettingsBinding>(signUp.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.noteIdInput.setText("rin_from_x")
        waitUntil { binding.saveButton.isEnabled }
        binding.saveButton.performClick()
        waitUntil { AccountService.isLoggedIn() }
        assertEquals("rin_x", noteStub.store.userByKey("rin_from_x")?.oauth?.get("twitter"))
    }
}
