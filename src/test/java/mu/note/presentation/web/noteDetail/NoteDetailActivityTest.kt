package mu.note.presentation.web.noteDetail

import android.content.Intent
import mu.note.presentation.comment.CommentListActivity
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoteDetailActivityTest {
    private fun open(name: String): NoteDetailActivity {
        signIn("mio@example.com", "password3")
        val key = noteStub.store.notes.values.first { it.name == name }.key
        val intent = NoteDetailActivity.createIntent(RuntimeEnvironment.getApplication(), key, null, "test")
        val activity = Robolectric.buildActivity(NoteDetailActivity::class.java, intent).setup().get()
        waitUntil { activity.presenter.isDetailLoaded }
        return activity
    }

    // A tap in the page reaches the app as a URL handed to the page's WebViewClient
    private fun NoteDetailActivity.tapLink(url: String): Intent {
        shadowOf(binding.webView).webViewClient.shouldOverrideUrlLoading(binding.webView, url)
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun nextLinkOpensTheCreatorsNewerNote() {
        val next = open("Morning coffee").tapLink("note://next")
        val paid = noteStub.store.notes.values.first { it.name == "Paid guide to quiet cafes" }
        assertEquals(NoteDetailActivity::class.java.name, next.component?.className)
        assertEquals(paid.key, next.getStringExtra("note_key"))
    }

    @Test
    fun shareLinkOpensTheChooserWithTheNotesUrl() {
        val activity = open("Morning coffee")
        val chooser = activity.tapLink("note://v2/note/${activity.presenter.note!!.key}/share?type=others")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, text.contains("/n/${activity.presenter.note!!.key}"))
    }

    @Test
    fun commentsLinkOpensTheCommentsAndAPostedCommentRaisesThePagesCount() {
        val activity = open("Morning coffee")
        val intent = activity.tapLink("note://v3/note/${activity.presenter.note!!.key}/comment_list")
        assertEquals(CommentListActivity::class.java.name, intent.component?.className)
        val comments = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        waitUntil { comments.binding.commentInput.isEnabled }
        comments.binding.commentInput.setText("Good morning.")
        waitUntil { comments.binding.sendButton.isEnabled }
        comments.binding.sendButton.performClick()
        waitUntil { shadowOf(activity.binding.webView).lastLoadedUrl == "javascript:increment_comment_count()" }
    }

    @Test
    fun likeAndUnlikeLinksTakeTheLikeToTheServer() {
        val activity = open("Town walk: the night bus")
        val note = noteStub.store.notes.values.first { it.key == activity.presenter.note!!.key }
        val mio = noteStub.store.users.values.first { it.urlname == "mio" }.id
        shadowOf(activity.binding.webView).webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "note://v2/note/${note.key}/liked")
        waitUntil { mio in note.likes }
        shadowOf(activity.binding.webView).webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "note://v2/note/${note.key}/unliked")
        waitUntil { mio !in note.likes }
    }
}
