/*
 * Checks sign-up by mail. open() builds SignUpWithMailActivity and waits until the note ID field
 * holds a suggestion starting with "user". One test signs up with the suggested ID, and one checks
 * that field errors keep submit disabled. The last expects a mail already in the seeded store to
 * be refused.
 */
package mu.note.presentation.login

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import mu.note.databinding.ActivitySignupWithMailBinding
import mu.note.service.AccountService
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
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

@RunWith(RobolectricTestRunner::class)
class SignUpWithMailActivityTest {
    @After fun logOut() = signOut()

    /** Opens the sign-up screen and waits for the free note ID it suggests. */
    private fun open(): Pair<SignUpWithMailActivity, ActivitySignupWithMailBinding> {
        noteStub
        val activity = Robolectric.buildActivity(SignUpWithMailActivity::class.java).setup().get()
        val binding = DataBindingUtil.getBinding<ActivitySignupWithMailBinding>(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // Tests read or replace the name field only after the suggestion has arrived.
        waitUntil { binding.nameInput.text.toString().startsWith("user") }
        return activity to binding
    }

    @Test
    fun signUpWithTheSuggestedNoteId() {
        val (_, b) = open()
        val noteId = b.nameInput.text.toString()
        b.confirmInput.setText("sora@example.com")
        b.passwordInput.setText("sorapass1")
        waitUntil { b.submitButton.isEnabled }
        b.submitButton.performClick()
        waitUntil { AccountService.isLoggedIn() }
        // single() fails unless exactly one user has the suggested ID, and that user must carry
        // the typed mail.
        assertEquals("sora@example.com", noteStub.store.users.values.single { it.urlname == noteId }.email)
    }

    @Test
    fun inputChecksHoldTheSubmitBack() {
        val (_, b) = open()
        // Each value is meant to break one check: "No!" for the ID, a text without @ for the mail,
        // and "short" for the password. nameInput's error appears on emailLayout.
        b.nameInput.setText("No!")
        b.confirmInput.setText("not-a-mail")
        b.passwordInput.setText("short")
        waitUntil { b.emailLayout.error != null && b.confirmLayout.error != null && b.passwordLayout.error != null }
        assertFalse(b.submitButton.isEnabled)
        b.nameInput.setText("sora_2")
        b.confirmInput.setText("sora@example.com")
        // The ID and mail errors clear, but the password is still "short", so submit must stay
        // disabled.
        waitUntil { b.emailLayout.error == null && b.confirmLayout.error == null }
        assertFalse(b.submitButton.isEnabled)
    }

    @Test
    fun registeredMailIsRefused() {
        val (activity, b) = open()
        b.confirmInput.setText("aoi@example.com")
        b.passwordInput.setText("sorapass1")
        waitUntil { b.submitButton.isEnabled }
        b.submitButton.performClick()
        waitUntil { "This email address is already registered" in activity.shownTexts() }
        // The refused sign-up must leave no user under the suggested ID and nobody logged in.
        assertNull(noteStub.store.users.values.firstOrNull { it.urlname == b.nameInput.text.toString() })
        assertFalse(AccountService.isLoggedIn())
    }
}
