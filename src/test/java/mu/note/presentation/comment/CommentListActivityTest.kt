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

@RunWith(RobolectricTestRunner::class)
class CommentListActivityTest {
    private fun open(): CommentListActivity {
        signIn("mio@example.com", "password3")
        val note = noteStub.store.notes.values.first { it.name == "Morning coffee" }
        val intent = CommentListActivity.createIntent(RuntimeEnvironment.getApplication(), note.key)
        val activity = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        waitUntil { activity.binding.commentList.adapter?.itemCount ?: 0 > 0 }
        return activity
    }

    private fun post(activity: CommentListActivity, text: String) {
        check(activity.binding.commentInput.isEnabled)
        activity.binding.commentInput.setText(text)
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
        waitUntil { list.adapter!!.itemCount == before + 1 && activity.shownTexts().indexOf("Thanks for this.") in 0 until activity.shownTexts().indexOf("Lovely start to the day.") }
        assertEquals("", activity.binding.commentInput.text.toString())
    }

    @Test
    fun failingPostShowsTheServersError() {
        val activity = open()
        val before = activity.binding.commentList.adapter!!.itemCount
        post(activity, "x".repeat(501))
        waitUntil { activity.shownTexts().any { it.contains("at most 500 characters") } }
        assertEquals(before, activity.binding.commentList.adapter!!.itemCount)
    }
}
