/*
 * Checks that the account management screen's switches write through to the stub user's settings
 * and are read back by a newly opened screen. Each open() builds a fresh activity and takes the
 * data binding from the root view inside android.R.id.content. The @After method resets the static
 * googleClientId before signing out, so a value set during a test does not carry into later tests.
 */
package mu.note.presentation.setting

import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import mu.note.databinding.ActivityAccountManageBinding
import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class AccountManageActivityTest {
    @After fun logOut() {
        RemoteConfigLocalDataSourceImpl.googleClientId = null
        signOut()
    }

    /**
     * Returns the controller together with the binding so callers can destructure the pair; the
     * test here drops the controller.
     */
    private fun open(): Pair<ActivityController<AccountManageActivity>, ActivityAccountManageBinding> {
        val controller = Robolectric.buildActivity(AccountManageActivity::class.java).setup()
        return controller to DataBindingUtil.getBinding(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun settingsSwitchedOffReachTheStubAndStayOffWhenReopened() {
        val user = noteStub.store.addUser("sui", "sui@example.com", "suipass12", "Sui")
        signIn(user.email, user.password)
        val (_, b) = open()
        // The clicks wait until the guide container and the transmitting switch are shown and
        // promotion is checked, so they act on loaded state.
        waitUntil { b.privacyGuideContainer.isShown && b.transmittingSwitch.isShown && b.promotionSwitch.isChecked }
        b.promotionSwitch.performClick()
        b.transmittingSwitch.performClick()
        // The two clicks show up in the stub as these two settings values, which the screen sends
        // on toggle.
        waitUntil { user.settings["DefaultCommentOffSetting"] == true && user.settings["OthersRelatedNoteEnableSetting"] == false }
        val (_, again) = open()
        waitUntil { again.privacyGuideContainer.isShown }
        // The reopened screen takes its switch state from the stub, so both switches come up
        // unchecked.
        assertFalse(again.promotionSwitch.isChecked)
        assertFalse(again.transmittingSwitch.isChecked)
    }
}
