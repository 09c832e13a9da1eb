package mu.note.presentation.editor.web

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import mu.note.R
import mu.note.model.editor.NoteEditorContent
import mu.note.presentation.editor.NoteCreationPraiseActivity
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import notestub.N
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NoteEditorWebBrowserActivityTest {
    private val editor = "https://editor.writing.example"

    /** Opens the text editor on [content] and waits for its page to load, as the page tells its client. */
    private fun open(content: NoteEditorContent): NoteEditorWebBrowserActivity {
        val intent = NoteEditorWebBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), content, false)
        val activity = Robolectric.buildActivity(NoteEditorWebBrowserActivity::class.java, intent).setup().get()
        // The URL is null until the activity begins loading. Nothing in the test loads the page,
        // so onPageFinished is fired by hand once the URL is set.
        return activity.also { waitUntil { it.binding.webView.url != null }; finish(it, it.binding.webView.url!!) }
    }

    private fun finish(activity: NoteEditorWebBrowserActivity, url: String) = activity.binding.webView.let { shadowOf(it).webViewClient.onPageFinished(it, url) }

    /** A link the page follows: the client keeps it or the WebView loads it. */
    private fun link(activity: NoteEditorWebBrowserActivity, url: String) {
        val web: WebView = activity.binding.webView
        if (!shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, url)) { web.loadUrl(url); finish(activity, url) }
        // A condition that is true at once serves as a settle step after each link before the next
        // assertion.
        waitUntil { true }
    }

    /** Taps the view of the showing dialog whose text is [text] (or its nearest clickable parent). */
    private fun tapInDialog(text: String) {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Depth-first search for the first TextView whose text equals [text] exactly. When none
        // matches it returns null, the sequence below is empty and first{} throws.
        fun find(v: View): View? = if ((v as? TextView)?.text?.toString() == text) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // Climbs from the matched label to its nearest clickable ancestor, since the label itself
        // need not be the clickable view.
        generateSequence(find(ShadowDialog.getLatestDialog().window!!.decorView)) { it.parent as? View }.first { it.isClickable }.performClick()
        waitUntil { true }
    }

    /**
     * Only visible items count, in menu order, so take(2) in the auto-save test compares the first
     * two visible titles.
     */
    private fun menuShown(activity: NoteEditorWebBrowserActivity) = activity.binding.toolbarBinding.toolbar.menu.let { m ->
        (0 until m.size()).map(m::getItem).filter { it.isVisible }.map { it.title.toString() } }

    @Test
    fun aContestEntryKeepsItsHashtagAndAutoSaveShowsTheStateBesideSaveDraft() {
        signIn("aoi@example.com", "password1")
        val activity = open(NoteEditorContent(noteKey = null, hashTag = "#photo"))
        // The hashtag is URL-encoded in the start URL: "#photo" becomes hashtag=%23photo, and the
        // auto-login token parameter follows.
        assertTrue(activity.binding.webView.url!!.startsWith("$editor/new?app=android&hashtag=%23photo&app_auto_login_token="))
        assertTrue(menuShown(activity).containsAll(listOf("Save draft", "Publish")))
        link(activity, "$editor/notes/n0123456789ab/edit")
        link(activity, "note://v2/note_editor/auto_draft_save_started")
        // While saving, the first visible item shows the saving state and Save draft stays right
        // after it.
        assertEquals(listOf("Saving draft", "Save draft"), menuShown(activity).take(2))
        link(activity, "note://v2/note_editor/auto_draft_save_finished")
        assertTrue(activity.shownTexts().contains("Draft saved"))
    }

    @Test
    fun thePostButtonAsksThenPostsAndANewWriterIsPraised() {
        val user = noteStub.store.addUser("hana", "hana@example.com", "password5", "Hana")
        // The draft belongs to a user added just now. The praise screen at the end is checked for
        // this user's note key.
        val note = noteStub.store.addNote(user, "TextNote", "Hello note", "<p>Hi.</p>", status = "draft")
        signIn("hana@example.com", "password5")
        val activity = open(NoteEditorContent(noteKey = null, hashTag = null))
        link(activity, "$editor/notes/${note.key}/edit")
        link(activity, "$editor/notes/${note.key}/publish")
        // type=reserve turns the post item into Schedule, and the type=post message below turns it
        // back into Publish.
        link(activity, "note://v2/note_editor/update_post_button?type=reserve")
        assertTrue("Schedule" in menuShown(activity))
        link(activity, "note://v2/note_editor/update_post_button?type=post")
        assertTrue("Publish" in menuShown(activity))
        shadowOf(activity).clickMenuItem(R.id.publishSetting)
        tapInDialog("Publish")
        // Confirming the dialog must hand posting to the page through exactly this JavaScript
        // call.
        assertEquals("noteEditor.postNote()", shadowOf(activity.binding.webView).lastEvaluatedJavascript)
        // After post_finished the praise screen must start, carrying the note key as
        // EXTRA_NOTE_KEY.
        link(activity, "note://v2/note_editor/post_finished")
        val praise = shadowOf(activity).nextStartedActivity
        assertEquals(NoteCreationPraiseActivity::class.java.name, praise.component?.className)
        assertEquals(note.key, praise.getStringExtra("EXTRA_NOTE_KEY"))
    }

    @Test
    fun aPublishedNoteWithANewerDraftAsksWhichToEdit() {
        val user = noteStub.store.addUser("riku", "riku@example.com", "password6", "Riku")
        val note = noteStub.store.addNote(user, "TextNote", "Old title", "<p>Old.</p>")
        // The published note gets a separate draft with its own title, body and updatedAt, so
        // opening the note must first ask which version to edit.
        note.draft = N(note.id, user.id, note.type, note.key).apply { name = "New title"; body = "<p>Newer words.</p>"; updatedAt = "2999-01-01T00:00:00+09:00" }
        signIn("riku@example.com", "password6")
        val intent = NoteEditorWebBrowserActivity.createIntent(RuntimeEnvironment.getApplication(), NoteEditorContent(note.key, false, null), false)
        val activity = Robolectric.buildActivity(NoteEditorWebBrowserActivity::class.java, intent).setup().get()
        // Choosing the published version and then confirming Edit must load the edit page with
        // reedit=true.
        tapInDialog("Published version")
        tapInDialog("Edit")
        waitUntil { activity.binding.webView.url != null }
        assertTrue(activity.binding.webView.url!!.startsWith("$editor/notes/${note.key}/edit?app=android&reedit=true"))
    }
}
