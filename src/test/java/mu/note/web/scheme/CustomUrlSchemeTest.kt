package mu.note.web.scheme

import android.app.Activity
import kotlinx.coroutines.runBlocking
import mu.note.model.creator.User
import mu.note.model.membership.MembershipBoardEntity
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.hashTag.HashTagArticleListActivity
import mu.note.presentation.membership.MembershipBoardPostActivity
import mu.note.presentation.membership.MembershipDetailActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.service.AccountService
import mu.note.web.scheme.action.login.LoginOrSignupAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomUrlSchemeTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Never created: the activity is only the context the actions start from.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    /** As the note page's WebView hands over an app-scheme link. */
    private fun open(url: String) = CustomUrlScheme.createAction(activity, url, "https://web.example", "note_detail")

    @Test
    fun noteUserAndHashtagUrlsOpenTheirScreens() {
        // The !! is there because createAction gives null for URLs it leaves to the caller, as the
        // last test shows.
        open("note://note/n0123456789ab?magazine_key=m0123456789ab")!!.execute()
        val note = shadowOf(app).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name, note.component?.className)
        assertEquals("n0123456789ab", note.getStringExtra("note_key"))
        // The magazine_key query parameter is carried over as its own extra, next to the key from
        // the path.
        assertEquals("m0123456789ab", note.getStringExtra("magazine_key"))

        open("note://user/aoi?nickname=Aoi")!!.execute()
        val creator = shadowOf(app).nextStartedActivity
        assertEquals(CreatorActivity::class.java.name, creator.component?.className)
        @Suppress("DEPRECATION")
        val user = creator.getSerializableExtra(User::class.java.name) as User
        // The path segment fills urlName and the nickname query parameter fills nickname on the
        // serialized User.
        assertEquals("aoi" to "Aoi", user.urlName to user.nickname)

        open("note://hashtag/coffee")!!.execute()
        val hashtag = shadowOf(app).nextStartedActivity
        assertEquals(HashTagArticleListActivity::class.java.name, hashtag.component?.className)
        assertEquals("coffee", hashtag.getStringExtra("name"))
    }

    @Test
    fun membershipPageLinksOpenTheMembershipAndItsBoardPosts() {
        for (url in listOf("https://platform.example/aoi/membership", "note://v2/user/aoi/membership")) {
            open(url)!!.execute()
            val detail = shadowOf(app).nextStartedActivity
            assertEquals(MembershipDetailActivity::class.java.name to "aoi", detail.component?.className to detail.getStringExtra("url"))
        }

        // The board post link opens MembershipBoardPostActivity with the entity built from aoi, b1
        // and p1.
        open("https://platform.example/aoi/membership/boards/b1/posts/p1")!!.execute()
        val post = shadowOf(app).nextStartedActivity
        assertEquals(MembershipBoardPostActivity::class.java.name, post.component?.className)
        @Suppress("DEPRECATION")
        assertEquals(MembershipBoardEntity("aoi", "b1", "p1"), post.getSerializableExtra(MembershipBoardEntity::class.java.name))
    }

    @Test
    fun aGuestIsAskedToLogInBeforeAnActionThatNeedsAnAccount() {
        // userLocalDataSource is called null-safely: when it is null nothing is cleared.
        runBlocking { AccountService.userLocalDataSource?.clear() }
        // Neither action is executed; only the returned type is checked, so no screen is started.
        assertTrue(open("note://v2/receipt/tx-1") is LoginOrSignupAction)
        assertTrue(open("note://v3/user/u0123/follow") is LoginOrSignupAction)
    }

    @Test
    fun aWebLinkOrAnUnknownAppUrlIsLeftToTheCaller() {
        assertNull(open("https://platform.example/aoi/n/n0123456789ab"))
        // Without an id the receipt URL is not recognised and gives null, while the same path with
        // an id asks for login above.
        assertNull(open("note://v2/receipt"))
    }
}
