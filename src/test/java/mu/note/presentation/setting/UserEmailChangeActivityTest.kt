/*
 * Tests the email change screen, which the tests read through Compose texts and drive through test
 * tags rather than views. One stub user keyed "yui_mail" serves both tests, and @Before puts its
 * address back before signing in because the first test changes it. Whether the change goes
 * through or opens UserVerificationActivity instead depends on the user's verified flag, set at
 * the start of each test.
 */
package mu.note.presentation.setting

import mu.note.testing.waitUntil
import org.robolectric.Shadows.shadowOf
import mu.note.testing.awaitFrames
import mu.note.testing.composeTexts
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.tap
import mu.note.testing.typeInto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserEmailChangeActivityTest {
    /**
     * Added only when the store does not already hold it, so the test instance created for the
     * second test reuses the stored user.
     */
    private val user by lazy { noteStub.store.userByKey("yui_mail") ?: noteStub.store.addUser("yui_mail", "yui@example.com", "yuipass12", "Yui") }

    @Before fun logIn() { user.email = "yui@example.com"; signIn(user.email, user.password) }
    @After fun logOut() = signOut()

    /** Opens the screen and waits for the current address it fetches. */
    private fun open() = Robolectric.buildActivity(UserEmailChangeActivity::class.java).setup().get()
        .also { a -> awaitFrames { "yui@example.com" in a.composeTexts() } }

    @Test
    fun verifiedUserChangesTheAddress() {
        user.verified = true // the password was just entered on the verification screen
        val activity = open()
        // mail_address_input and confirm are test tags passed to the helpers.
        activity.typeInto("mail_address_input", "yui2@example.com")
        activity.tap("confirm")
        awaitFrames { "Your email address was changed." in activity.composeTexts() }
        assertEquals("yui2@example.com", user.email)
    }

    @Test
    fun inputChecksAndAnUnverifiedUser() {
        user.verified = false
        val activity = open()
        // With nothing typed, the confirm tap returns false. It returns false again below for an
        // incomplete address.
        assertFalse(activity.tap("confirm"))
        activity.typeInto("mail_address_input", "yui@")
        awaitFrames { "Enter a valid email address." in activity.composeTexts() }
        assertFalse(activity.tap("confirm"))
        activity.typeInto("mail_address_input", "yui@example.com")
        // Typing the address the user already has is refused with a message of its own.
        awaitFrames { "Enter a different email address." in activity.composeTexts() }
        activity.typeInto("mail_address_input", "yui3@example.com")
        activity.tap("confirm")
        // An unverified user is sent to the verification screen instead, and the stub email stays
        // unchanged.
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == UserVerificationActivity::class.java.name }
        assertEquals("yui@example.com", user.email)
    }
}
