/*
 * Tests the account withdrawal screen, which is built in Compose, by reading and acting on
 * semantics nodes instead of views. The ComposeScreen helpers gather nodes from the screen and
 * from any dialog shown over it. awaitFrames advances the main looper so that each tap or typed
 * text is drawn before the next query. The first test walks from account management through the
 * caution, a wrong password and the right one, to sign-out. The second checks that the reason
 * field survives the activity being recreated.
 */
package mu.note.presentation.withdraw

import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.databinding.DataBindingUtil
import mu.note.databinding.ActivityAccountManageBinding
import mu.note.presentation.setting.AccountManageActivity
import mu.note.service.AccountService
import mu.note.testing.awaitFrames
import mu.note.testing.composeNode
import mu.note.testing.composeNodes
import mu.note.testing.composeTexts
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.tap
import mu.note.testing.typeInto
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WithdrawActivityTest {
    /** Taps the confirm dialog's withdraw button (the last "Delete account" on screen, the dialog being over it). */
    private fun WithdrawActivity.confirm() {
        // composeNodes lists the screen's nodes before the dialog's, so last picks the dialog's
        // label; unmerged nodes keep the label apart from its button.
        val label = composeNodes().last { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Delete account" } }
        // Walks up from the label to the first ancestor with a click action, the button, and
        // invokes it; first throws if none has one.
        generateSequence(label) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // One frame pass lets the click's result be drawn.
        awaitFrames { true }
    }

    @Test
    fun accountManagementOpensTheWithdrawalWhichNeedsTheCautionAgreedAndThePasswordThenSignsOut() {
        // A fresh account, so withdrawing it leaves the seeded accounts in place for other tests.
        val user = noteStub.store.addUser("rin_quit", "rin@example.com", "rinpass12", "Rin")
        // Adds a paid note (price 300) by the new user and records another seeded account as its
        // buyer, which gives the user a sale.
        noteStub.store.run { users.values.first { it.urlname == "ken" }.purchased += addNote(user, "TextNote", "Sold", "<p>s</p>", price = 300).id }
        signIn(user.email, user.password)
        val manage = Robolectric.buildActivity(AccountManageActivity::class.java).setup().get()
        // The management screen's binding is reached through the first child of the content view.
        DataBindingUtil.getBinding<ActivityAccountManageBinding>(manage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .promotionSwitch.performClick() // the binding's delete-account row
        // The row's click started the withdrawal screen; its recorded intent builds it here.
        val activity = Robolectric.buildActivity(WithdrawActivity::class.java, shadowOf(manage).nextStartedActivity).setup().get()
        // a sale this month: the caution must be agreed to before the withdrawal is open
        awaitFrames(15000) { "I understand and delete my account" in activity.composeTexts() }
        // tap returns false while the withdraw button is disabled.
        assertFalse(activity.tap("withdraw"))
        // The first toggleable node is the agreement checkbox, and invoking its click agrees to
        // the caution.
        activity.composeNodes().first { SemanticsProperties.ToggleableState in it.config }.config[SemanticsActions.OnClick].action!!()
        awaitFrames { true }

        assertTrue(activity.tap("withdraw"))
        // The confirm dialog opens with its password field.
        awaitFrames { "withdraw_password" in activity.tags() }
        activity.typeInto("withdraw_password", "wrong-pass")
        activity.confirm()
        awaitFrames(15000) { "The password is wrong" in activity.composeTexts() }
        // After a wrong password the stub still holds the account.
        assertFalse(user.withdrawn)

        // Withdraw is tapped again to reopen the dialog for the second try.
        activity.tap("withdraw")
        awaitFrames { "withdraw_password" in activity.tags() }
        activity.typeInto("withdraw_password", "rinpass12")
        activity.confirm()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WithdrawCompleteActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The stub's record is marked withdrawn, and the app's session is then cleared.
        assertTrue(user.withdrawn)
        waitUntil { !AccountService.isLoggedIn() }
    }

    @Test
    fun reasonKeepsTheSpaceTypedBetweenWordsWhenTheScreenIsDrawnAgain() {
        signIn("mio@example.com", "password3")
        val controller = Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        awaitFrames { "message" in controller.get().tags() }
        controller.get().typeInto("message", "Moving ")
        val activity = controller.recreate().get() // e.g. the device turned: the field shows the reason kept so far
        awaitFrames { "message" in activity.tags() }
        // SetText replaces the whole field, so the new text is the kept reason plus a word; if the
        // trailing space were dropped, the result would read "Movingabroad".
        activity.typeInto("message", activity.reason() + "abroad")
        assertEquals("Moving abroad", activity.reason())
    }

    /**
     * Reads the text of the first node under the message tag that carries editable text.
     */
    private fun WithdrawActivity.reason() = composeNode("message", SemanticsProperties.EditableText).config[SemanticsProperties.EditableText].text

    /**
     * Lists the test tags on the screen and on any dialog over it, so tests can wait for a field
     * to appear.
     */
    private fun WithdrawActivity.tags() = composeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
}
