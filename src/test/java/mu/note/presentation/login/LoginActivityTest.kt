/*
 * Checks mail-and-password log-in, a wrong password, and the way from the sign-up-or-login chooser
 * to the log-in form. The private logIn() serves the first two tests. It types both fields into a
 * new LoginActivity and taps submit once the button enables. Each test then reads the outcome from
 * AccountService or the shown texts.
 */
package mu.note.presentation.login

import androidx.databinding.DataBindingUtil
import mu.note.databinding.ActivityLoginBinding
import mu.note.service.AccountService
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.view.View
import mu.note.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @After fun logOut() = signOut()

    /** Opens the log-in screen, types the note ID or mail address and the password, taps "log in". */
    private fun logIn(login: String, password: String): LoginActivity {
        noteStub
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // findBinding on the content view is tried first. When it finds none, the binding is taken
        // from the content view's first child.
        val binding = DataBindingUtil.findBinding<ActivityLoginBinding>(activity.findViewById(android.R.id.content))
            ?: DataBindingUtil.getBinding<ActivityLoginBinding>((activity.findViewById<android.view.ViewGroup>(android.R.id.content)).getChildAt(0))!!
        // Submit must start disabled with empty fields, so the enable wait below cannot pass
        // trivially.
        assertFalse(binding.submitButton.isEnabled)
        binding.emailInput.setText(login)
        binding.passwordInput.setText(password)
        waitUntil { binding.submitButton.isEnabled }
        binding.submitButton.performClick()
        return activity
    }

    @Test
    fun mailAndPasswordLogIn() {
        logIn("aoi@example.com", "password1")
        waitUntil { AccountService.isLoggedIn() && AccountService.getCurrentUser() != null }
        // The signed-in user's id must equal the id of the seeded user with that urlname.
        assertEquals(noteStub.store.users.values.first { it.urlname == "aoi" }.id, AccountService.getCurrentUser()?.id)
    }

    @Test
    fun wrongPasswordShowsTheError() {
        val activity = logIn("aoi@example.com", "wrong-pass1")
        waitUntil { "The email address or password is wrong" in activity.shownTexts() }
        // Even with the error shown, AccountService must report no log-in.
        assertFalse(AccountService.isLoggedIn())
    }

    @Test
    fun theChoosersLoginEntryOpensTheLoginForm() {
        noteStub
        val chooser = Robolectric.buildActivity(SignupOrLoginActivity::class.java).setup().get()
        // Tapping the logo image must start LoginActivity, and that intent is then used to build
        // the log-in screen.
        chooser.findViewById<View>(R.id.logo_image).performClick()
        val next = shadowOf(chooser).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        val email = login.findViewById<android.widget.EditText>(R.id.email_input)
        assertTrue(email.isShown && email.hint.toString() == "note ID or email address" && "Log in" in login.shownTexts())
    }
}
