package mu.note.presentation.web.noteDetail

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.Menu
import android.view.View
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import mu.note.R
import mu.note.presentation.imageViewer.ImageViewerActivity
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.creator.CreatorActivity
import mu.note.testing.firstView
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import mu.note.view.UserFollowButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class NoteDetailActivityTest {
    /**
     * Signs in as mio unless another account is given; returns only the activity.
     */
    private fun open(name: String, email: String = "mio@example.com", password: String = "password3") = start(name, email, password).get()

    /**
     * Returns the controller so a test can drive the lifecycle, for example pause and stop a
     * screen before opening another.
     */
    private fun start(name: String, email: String = "mio@example.com", password: String = "password3"): ActivityController<NoteDetailActivity> {
        signIn(email, password)
        // first throws if no stored note has that name.
        val key = noteStub.store.notes.values.first { it.name == name }.key
        val intent = NoteDetailActivity.createIntent(RuntimeEnvironment.getApplication(), key, null, "test")
        val controller = Robolectric.buildActivity(NoteDetailActivity::class.java, intent).setup()
        // Links are handled only after this point, once the presenter has the note.
        waitUntil { controller.get().presenter.isDetailLoaded }
        return controller
    }

    // The options menu as the menu key opens it (the screen has no action bar)
    private fun NoteDetailActivity.optionsMenu(): Menu = MenuBuilder(this).also {
        // Creating and then preparing the panel mirrors the menu key, so item titles set in
        // preparation, such as Follow, are filled in.
        onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, it)
        onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, it)
    }

    // A tap in the page reaches the app as a URL handed to the page's WebViewClient
    private fun NoteDetailActivity.tapLink(url: String): Intent {
        shadowOf(binding.webView).webViewClient.shouldOverrideUrlLoading(binding.webView, url)
        // peek leaves the intent queued; the nextStartedActivity call below consumes it.
        waitUntil { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun nextLinkOpensTheCreatorsNewerNote() {
        val next = open("Morning coffee").tapLink("note://next")
        val paid = noteStub.store.notes.values.first { it.name == "Paid guide to quiet cafes" }
        assertEquals(NoteDetailActivity::class.java.name, next.component?.className)
        // The next note's key travels in the "note_key" extra.
        assertEquals(paid.key, next.getStringExtra("note_key"))
    }

    @Test
    fun nextLinkMovesOnlyTheScreenWhosePageSentIt() {
        // The first screen is paused and stopped beneath a second one; only the second screen's
        // page sends the link.
        val under = start("Morning coffee").pause().stop().get()
        val next = open("Paid guide to quiet cafes").tapLink("note://next")
        // From the paid guide, the next note is "Town walk: the station".
        assertEquals(noteStub.store.notes.values.first { it.name == "Town walk: the station" }.key, next.getStringExtra("note_key"))
        assertNull(shadowOf(under).peekNextStartedActivity())
    }

    @Test
    fun stockPhotoLinkLetsThePhotosOwnerStopItsUseInTheNote() {
        // Opened as ken, the owner of the stock photo, rather than as the default user.
        val activity = open("Morning coffee", "ken@example.com", "password2")
        shadowOf(activity.binding.webView).webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "note://v2/disallow_use_of_stock_photo")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { "Your photo is no longer used here." in activity.shownTexts() }
        val ken = noteStub.store.userByUrl("ken")!!
        // The newest entry in ken's stockPhotoBlocks must pair with this note's id.
        assertEquals(activity.presenter.note!!.id, ken.stockPhotoBlocks.last().second)
    }

    @Test
    fun noteLinkWithAnAnchorKeepsThePushQueryBeforeTheAnchor() {
        signIn("mio@example.com", "password3")
        val key = noteStub.store.notes.values.first { it.name == "Morning coffee" }.key
        // A web link carrying a #comments anchor and a pushKey extra, as a push notification would
        // open it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://platform.example/aoi/n/$key#comments")).putExtra("pushKey", "p1")
        val activity = Robolectric.buildActivity(NoteDetailActivity::class.java, link).setup().get()
        waitUntil { activity.presenter.isDetailLoaded }
        val page = Uri.parse(shadowOf(activity.binding.webView).lastLoadedUrl)
        // The loaded page URL must carry android_webview_via=push_notification in its query and
        // still end with the comments fragment.
        assertEquals("push_notification" to "comments", page.getQueryParameter("android_webview_via") to page.fragment)
    }

    @Test
    fun pictureLinkOpensTheViewerOnThatPicture() {
        val activity = open("River at dusk")
        val picture = activity.presenter.note!!.pictures!!.first()
        val intent = activity.tapLink("note://v2/show_note_image_in_viewer?image_key=${picture.key}")
        // The viewer is started from the exact intent the link produced.
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val shown = ArrayList<View>()
        // The viewer marks the shown picture with its URL as content description.
        waitUntil { viewer.window.decorView.findViewsWithText(shown, picture.url, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION); shown.isNotEmpty() }
    }

    @Test
    fun shareLinkOpensTheChooserWithTheNotesUrl() {
        val activity = open("Morning coffee")
        val chooser = activity.tapLink("note://v2/note/${activity.presenter.note!!.key}/share?type=others")
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // orEmpty keeps the assertion message non-null when the text extra is missing.
        val text = (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT).orEmpty()
        assertTrue(text, text.contains("/n/${activity.presenter.note!!.key}"))
    }

    @Test
    fun commentsLinkOpensTheCommentsAndAPostedCommentRaisesThePagesCount() {
        val activity = open("Morning coffee")
        val intent = activity.tapLink("note://v3/note/${activity.presenter.note!!.key}/comment_list")
        assertEquals(CommentListActivity::class.java.name, intent.component?.className)
        val comments = Robolectric.buildActivity(CommentListActivity::class.java, intent).setup().get()
        // Text is entered only once the input is enabled; send is clicked only after it becomes
        // enabled.
        waitUntil { comments.binding.commentInput.isEnabled }
        comments.binding.commentInput.setText("Good morning.")
        waitUntil { comments.binding.sendButton.isEnabled }
        comments.binding.sendButton.performClick()
        // The post on the comments screen must reach the still-open detail screen as a JavaScript
        // call that raises the page's count.
        waitUntil { shadowOf(activity.binding.webView).lastLoadedUrl == "javascript:increment_comment_count()" }
    }

    @Test
    fun likeAndUnlikeLinksTakeTheLikeToTheServer() {
        val activity = open("Town walk: the night bus")
        // The note is read from the stub store, so the waits below see the server-side likes.
        val note = noteStub.store.notes.values.first { it.key == activity.presenter.note!!.key }
        val mio = noteStub.store.users.values.first { it.urlname == "mio" }.id
        shadowOf(activity.binding.webView).webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "note://v2/note/${note.key}/liked")
        waitUntil { mio in note.likes }
        shadowOf(activity.binding.webView).webViewClient.shouldOverrideUrlLoading(activity.binding.webView, "note://v2/note/${note.key}/unliked")
        waitUntil { mio !in note.likes }
    }

    @Test
    fun followMenuItemReadsFollowingOnceTheCreatorIsFollowedFromTheirPage() {
        val activity = open("River at dusk") // mio does not follow ken
        // The same MenuItem is kept and checked again at the end, so its title must change without
        // the menu being rebuilt.
        val follow = activity.optionsMenu().findItem(R.id.follow)
        assertEquals("Follow", follow.title.toString())
        shadowOf(activity).clickMenuItem(R.id.open_creator_page)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val creator = Robolectric.buildActivity(CreatorActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Waiting for "Follow" first makes the click a follow from a known state.
        waitUntil { firstView<UserFollowButton>(creator.window.decorView)?.text == "Follow" }
        firstView<UserFollowButton>(creator.window.decorView)!!.performClick()
        waitUntil { firstView<UserFollowButton>(creator.window.decorView)?.text == "Following" }
        assertEquals("Following", follow.title.toString())
    }
}
