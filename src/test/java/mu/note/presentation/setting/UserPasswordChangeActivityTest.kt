/*
 * Tests the password change screen through Compose test tags. A correct current password plus a
 * new one changes the stub user's password. A reused, short or wrong entry shows a message and
 * leaves the password as it was. The shared stub user keyed "tomo_pw" has its password reset
 * before each sign-in, so the first test's change does not leave the other test signing in with a
 * stale password.
 */
package mu.note.presentation.setting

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
class UserPasswordChangeActivityTest {
    private val user by lazy { noteStub.store.userByKey("tomo_pw") ?: noteStub.store.addUser("tomo_pw", "tomo@example.com", "tomopass1", "Tomo") }

    @Before fun logIn() { user.password = "tomopass1"; signIn(user.email, user.password) }
    @After fun logOut() = signOut()

    /**
     * Waits for the first composed text, so typing does not begin before the screen's content
     * exists.
     */
    private fun open() = Robolectric.buildActivity(UserPasswordChangeActivity::class.java).setup().get().also { a -> awaitFrames { a.composeTexts().isNotEmpty() } }

    @Test
    fun passwordIsChanged() {
        val activity = open()
        activity.typeInto("now_password", "tomopass1")
        activity.typeInto("new_password", "tomopass2")
        activity.tap("change_password")
        awaitFrames { "Your password was changed." in activity.composeTexts() }
        assertEquals("tomopass2", user.password)
    }

    @Test
    fun inputChecksAndAWrongCurrentPassword() {
        val activity = open()
        activity.typeInto("now_password", "tomopass1")
        // The same value in both fields is refused as it is typed, and the change tap then returns
        // false.
        activity.typeInto("new_password", "tomopass1")
        awaitFrames { "Enter a different password." in activity.composeTexts() }
        assertFalse(activity.tap("change_password"))
        // Only new_password is retyped here; the current password field keeps its value.
        activity.typeInto("new_password", "short")
        awaitFrames { "The password is too short." in activity.composeTexts() }
        // With both fields valid locally, the wrong current password is caught only after the tap,
        // and the stored password stays as @Before set it.
        activity.typeInto("now_password", "wrongpass1")
        activity.typeInto("new_password", "tomopass3")
        activity.tap("change_password")
        awaitFrames { "The current password is wrong" in activity.composeTexts() }
        assertEquals("tomopass1", user.password)
    }
}
