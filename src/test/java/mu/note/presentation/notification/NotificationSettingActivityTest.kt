/*
 * Checks that turning on the newsletter push notice in the Compose settings screen reaches the
 * server, while the mail notice for the same key stays off. A newly added user is signed in so
 * that the switch starts off. The switch is found by its position after its label in the semantics
 * node list.
 */
package mu.note.presentation.notification

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import mu.note.testing.awaitFrames
import mu.note.testing.composeNodes
import mu.note.testing.composeTexts
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {
    @Test
    fun aPushNoticeSwitchedOnReachesTheServer() {
        val user = noteStub.store.addUser("nao_notice", "nao@example.com", "naopass12", "Nao")
        signIn(user.email, user.password)
        val activity = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        // This first wait is given 15000, while the later awaitFrames call uses its default.
        awaitFrames(15000) { "Newsletter" in activity.composeTexts() }

        // the switch after the "Newsletter" label (the rows add no semantics node of their own)
        fun newsletterSwitch() = activity.composeNodes()
            .dropWhile { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().none { it.text == "Newsletter" } }
            .first { SemanticsProperties.ToggleableState in it.config }
        assertEquals(ToggleableState.Off, newsletterSwitch().config[SemanticsProperties.ToggleableState])
        // Runs the switch's OnClick semantics action directly, as a tap would.
        newsletterSwitch().config[SemanticsActions.OnClick].action!!()
        waitUntil { user.notices["newsletter"] == true }
        awaitFrames { newsletterSwitch().config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        // Only the push notice changes. The mail notice for newsletter must read false.
        assertEquals(false, user.mailNotices["newsletter"])
    }
}
