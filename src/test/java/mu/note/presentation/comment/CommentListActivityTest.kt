/*
 * Drives the comment screen of a seeded note end to end against the note stub under Robolectric,
 * waiting on the real views rather than on any presenter. Each test signs in, finds a note in the
 * stub's store by its title and opens the screen with CommentListActivity.createIntent and the
 * note's key. The two open helpers wait for different signals, because one note starts with
 * comments and the other starts with none. post types text and presses send only once the screen
 * has enabled each of them.
 */
package mu.note.presentation.comment

import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import android.app.AlertDialog as PlatformAlertDialog
import androidx.appcompat.app.AlertDialog
import mu.note.R
import mu.note.databinding.RowCommentBinding
import androidx.databinding.DataBindingUtil

@RunWith(RobolectricTestRunner::class)
class CommentListActivityTest {
    private fun open(): CommentListActivity {
        signIn("mio@example.com", "password3")
        val note = noteStub.store.notes.values.first { it.name == "Morning coffee" }
        val intent = CommentListActivity.createIntent(RuntimeEnvironment.getApplication(), note.key)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        // The elvis operator binds tighter than the comparison, so an adapter that is not yet
        // attached counts as zero items and the wait keeps polling.
        waitUntil { activity.binding.commentList.adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    private fun post(activity: CommentListActivity, text: String) {
        // Fails at once with IllegalStateException if the input is still disabled, instead of
        // typing into a screen that is not ready.
        check(activity.binding.commentInput.isEnabled)
        activity.binding.commentInput.setText(text)
        // Send is pressed only after it is enabled, so the click is not lost on a disabled button.
        waitUntil { activity.binding.sendButton.isEnabled }
        activity.binding.sendButton.performClick()
    }

    @Test
    fun postedCommentAppearsAboveTheStubsComments() {
        val activity = open()
        val list = activity.binding.commentList
        assertTrue(activity.shownTexts().contains("Lovely start to the day."))
        val before = list.adapter!!.itemCount
        post(activity, "Thanks for this.")
        // Passes only when the list grew by exactly one and the new text comes before the seeded
        // comment in shown order, so the post is placed above it.
        waitUntil { list.adapter!!.itemCount == before + 1 && activity.shownTexts().indexOf("Thanks for this.") in 0 until activity.shownTexts().indexOf("Lovely start to the day.") }
        assertEquals("", activity.binding.commentInput.text.toString())
    }

    @Test
    fun failingPostShowsTheServersError() {
        val activity = open()
        val before = activity.binding.commentList.adapter!!.itemCount
        // Sends 501 characters, one more than the limit named in the server's message.
        post(activity, "x".repeat(501))
        waitUntil { activity.shownTexts().any { it.contains("at most 500 characters") } }
        // A refused post must not add a row.
        assertEquals(before, activity.binding.commentList.adapter!!.itemCount)
    }

    // Ken's photo note has no comments yet: these tests leave the seeded note's comments as they are
    private fun openUncommented(): CommentListActivity {
        signIn("mio@example.com", "password3")
        val note = noteStub.store.notes.values.first { it.name == "River at dusk" }
        val intent = CommentListActivity.createIntent(RuntimeEnvironment.getApplication(), note.key)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        // A note without comments never gets list items, so readiness is taken from the input
        // being enabled.
        waitUntil { activity.binding.commentInput.isEnabled }
        return activity
    }

    @Test
    fun aCommentWithALinkIsPostedOnceTheAcknowledgementIsChecked() {
        val activity = openUncommented()
        post(activity, "More at http://example.com")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The acknowledgement is ticked before the positive button is pressed.
        dialog.findViewById<android.widget.CheckBox>(R.id.checkbox)!!.isChecked = true
        assertTrue(dialog.findViewById<android.widget.TextView>(R.id.message)!!.text.contains("link"))
        dialog.getButton(PlatformAlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.shownTexts().contains("More at http://example.com") }
    }

}
