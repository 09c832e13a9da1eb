/*
 * Gives a fixture user a phone in the stub, opens the security screen and checks that the SMS
 * two-factor switch shows on. It then taps the switch and checks that the phone is cleared in the
 * stub and the switch becomes unchecked. The phone is set after signIn and before the screen
 * opens, so the screen's load sees it.
 */
package mu.note.presentation.setting

import androidx.appcompat.widget.SwitchCompat
import mu.note.R
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SecurityActivityTest {
    @After fun logOut() = signOut()

    /** The screen shows SMS two-factor login on (no hang re-binding its toolbar every frame); tapping it turns it off. */
    @Test
    fun smsTwoFactorLoginIsTurnedOff() {
        val ken = noteStub.store.users.values.first { it.email == "ken@example.com" }
        signIn("ken@example.com", "password2")
        ken.phone = "09012345678"
        val activity = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        val switch = activity.findViewById<SwitchCompat>(R.id.toggle_switch)
        waitUntil { switch.isShown && switch.isChecked }
        switch.performClick()
        // The stub change is awaited first, then the switch's redraw; the final assertion confirms
        // the phone stayed cleared.
        waitUntil { ken.phone == null }
        waitUntil { !switch.isChecked }
        assertNull(ken.phone)
    }
}
