/*
 * Drives WebURLOpenExecutor.open against the shared note server fixture and checks which Intent it
 * starts for each kind of link. The open helper starts the link, then takes the next Intent from
 * Robolectric's record of started activities. Existing notes, magazines, memberships, board posts
 * and creators open the app's screens with keys taken from the path. Hashtag and search links open
 * their lists. A note key the fixture doesn't hold falls back to an ACTION_VIEW Intent for the
 * URL, as does a link to an unrelated site.
 */
package mu.note.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import mu.note.model.membership.MembershipBoardEntity
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.membership.MembershipDetailActivity
import mu.note.presentation.search.SearchActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.testing.installBrowser
import mu.note.testing.noteStub
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebURLOpenExecutorTest {
    /**
     * Keys taken from this fixture's store are ones the executor can find, unlike n000000000000
     * further down.
     */
    private val stub = noteStub
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built but not created: the activity only serves as the context the Intents are started from.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    /**
     * Construction fails with NoSuchElementException if the fixture holds no note of that name.
     */
    private val noteKey = stub.store.notes.values.first { it.name == "Morning coffee" }.key

    /** Opens [url] as a web page's link is opened and waits for the screen or app it starts. */
    private fun open(url: String): Intent {
        WebURLOpenExecutor.open(activity, url, "https://web.example")
        var started: Intent? = null
        // The Intent may be started after open returns, so the check goes through waitUntil.
        // nextStartedActivity also takes the Intent off Robolectric's queue, so no Intent is read
        // twice.
        waitUntil { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        // started is set in the same check that ends the wait.
        return started!!
    }

    @Test
    fun linksToNotesMagazinesMembershipsAndCreatorsThatExistOpenTheirScreens() {
        val note = open("https://platform.example/aoi/n/$noteKey")
        // Each pair compares the screen class and its extra in one assertion; the note key travels
        // as the note_key extra.
        assertEquals(NoteDetailActivity::class.java.name to noteKey, note.component?.className to note.getStringExtra("note_key"))

        val magazineKey = stub.store.magazines.values.first().key
        assertEquals(MagazineDetailActivity::class.java.name, open("https://platform.example/aoi/m/$magazineKey").component?.className)

        val membership = open("https://platform.example/aoi/membership")
        // The url extra holds only the creator's path segment, aoi, not the full link.
        assertEquals(MembershipDetailActivity::class.java.name to "aoi", membership.component?.className to membership.getStringExtra("url"))

        val post = open("https://platform.example/aoi/membership/boards/b1/posts/p1")
        // getSerializableExtra(String) is deprecated on newer Android versions, hence the
        // suppression. Only the entity built from aoi, b1 and p1 is checked here.
        @Suppress("DEPRECATION")
        assertEquals(MembershipBoardEntity("aoi", "b1", "p1"), post.getSerializableExtra(MembershipBoardEntity::class.java.name))

        // A path with a single segment is opened as the creator's page.
        assertEquals(CreatorActivity::class.java.name, open("https://platform.example/aoi").component?.className)
    }

    @Test
    fun hashtagAndSearchLinksOpenTheirListsStraightAway() {
        val hashtag = open("https://platform.example/hashtag/coffee")
        assertEquals(HashTagArticleListActivity::class.java.name to "coffee", hashtag.component?.className to hashtag.getStringExtra("name"))

        // The q parameter becomes the word extra; sort is left out of the check.
        val search = open("https://platform.example/search?q=coffee&sort=new")
        assertEquals(SearchActivity::class.java.name to "coffee", search.component?.className to search.getStringExtra("word"))
    }

    @Test
    fun aLinkToANoteThatDoesNotExistOpensInTheBrowser() {
        installBrowser()
        // This key is shaped like a note key but is not in the fixture's store, so the link goes
        // out as ACTION_VIEW with its URL unchanged.
        val url = "https://platform.example/aoi/n/n000000000000"
        val browser = open(url)
        assertEquals(Intent.ACTION_VIEW to Uri.parse(url), browser.action to browser.data)
    }

    @Test
    fun aNoteOnACustomDomainOpensInTheAppAnyOtherSiteInAnotherApp() {
        // A host other than platform.example still opens in the app when its path holds /n/ and a
        // key the fixture has.
        val note = open("https://blog.example/n/$noteKey")
        assertEquals(NoteDetailActivity::class.java.name to noteKey, note.component?.className to note.getStringExtra("note_key"))

        // A path without /n/ on another host goes out as ACTION_VIEW with the same URL.
        val other = open("https://example.org/coffee")
        assertEquals(Intent.ACTION_VIEW to Uri.parse("https://example.org/coffee"), other.action to other.data)
    }
}
