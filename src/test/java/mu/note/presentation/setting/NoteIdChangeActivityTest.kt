/*
 * Tests the note ID change screen. A free ID passes the input checks, is confirmed in a dialog and
 * saved. A malformed or taken ID is refused without any dialog. Both tests share one stub user
 * keyed "rin_id", signed in before each test and signed out after it. The first test renames this
 * user and sets the name back at its end, and the second test's check that the name is still
 * "rin_id" relies on that reset.
 */
package mu.note.presentation.setting

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import mu.note.databinding.ActivityNoteIdChangeBinding
import mu.note.service.AccountService
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NoteIdChangeActivityTest {
    /**
     * Looks the user up first and adds it only when it is absent. JUnit makes a new test instance
     * for every test, so a store that still holds the user does not get a second copy.
     */
    private val user by lazy { noteStub.store.userByKey("rin_id") ?: noteStub.store.addUser("rin_id", "rin@example.com", "rinpass12", "Rin") }

    @Before fun logIn() = signIn(user.email, user.password)
    @After fun logOut() = signOut()

    private fun open(): Pair<NoteIdChangeActivity, ActivityNoteIdChangeBinding> {
        val activity = Robolectric.buildActivity(NoteIdChangeActivity::class.java).setup().get()
        return activity to DataBindingUtil.getBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun freeNoteIdIsConfirmedThenChanged() {
        val (activity, b) = open()
        b.idInput.setText("rin_new")
        // The button is enabled only after the typed ID has been checked, so the click waits for
        // that.
        waitUntil { b.changeButton.isEnabled }
        b.changeButton.performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val shown = ArrayList<View>()
        // With FIND_VIEWS_WITH_TEXT, findViewsWithText matches any text containing the string,
        // ignoring case; exactly one view in the dialog shows the new ID.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(shown, "rin_new", View.FIND_VIEWS_WITH_TEXT)
        assertEquals(1, shown.size)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming saves the ID and finishes the activity. Both the stub user and the current
        // user from AccountService then carry the new name.
        waitUntil { activity.isFinishing }
        assertEquals("rin_new", user.urlname)
        assertEquals("rin_new", AccountService.getCurrentUser()?.urlName)
        // Sets the name back so that the stored user again has the name the other test expects.
        user.urlname = "rin_id"
    }

    @Test
    fun malformedOrTakenNoteIdIsRefused() {
        val (_, b) = open()
        // This input is refused as it is typed: an error appears and the button stays disabled,
        // with no click needed.
        b.idInput.setText("Ri!")
        waitUntil { b.idLayout.error != null }
        assertFalse(b.changeButton.isEnabled)
        // A well-formed but taken ID passes the local check and is refused only after the click,
        // with the error on idLayout and no dialog shown.
        b.idInput.setText("aoi")
        waitUntil { b.changeButton.isEnabled }
        b.changeButton.performClick()
        waitUntil { b.idLayout.error == "This note ID is already taken" }
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("rin_id", user.urlname)
    }
}
