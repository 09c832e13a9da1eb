/*
 * Tests that UserListActivity shows the right fixture users for each kind of list: a user's
 * followings, its followers, who liked a comment, a magazine's editors and who liked a note.
 * shown() opens the screen for one content object and list type. It keeps only the three fixture
 * display names, in screen order. Each content object is built with just a key taken from the stub
 * store, and the user object also gets a urlName.
 */
package mu.note.presentation.userList

import java.io.Serializable
import mu.note.model.comment.Comment
import mu.note.model.creator.User
import mu.note.model.creator.UserListType
import mu.note.model.magazine.Magazine
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserListActivityTest {
    private fun shown(content: Serializable, type: UserListType): List<String> {
        val intent = UserListActivity.createIntent(RuntimeEnvironment.getApplication(), content, type)
        val activity = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        // The texts are read as soon as the recycler view has at least one child.
        waitUntil { activity.binding.recyclerView.childCount > 0 }
        // Only the listed names are kept, in the order they are shown, so the other texts on each
        // row are ignored.
        return activity.shownTexts().filter { it in listOf("Aoi", "Ken", "Mio") }
    }

    @Test
    fun eachKindListsTheUsersOfItsApi() {
        signIn("mio@example.com", "password3")
        val store = noteStub.store
        val aoi = User().apply { key = store.userByUrl("aoi")!!.key; urlName = "aoi" }
        // The first stored comment and magazine are used, so the expected names depend on the stub
        // store's order.
        val comment = Comment().apply { key = store.comments.values.first().key }
        val magazine = Magazine().apply { key = store.magazines.values.first().key }
        assertEquals(listOf("Ken"), shown(aoi, UserListType.FOLLOWINGS))
        // The followers list comes back with two users, in the order asserted.
        assertEquals(listOf("Ken", "Mio"), shown(aoi, UserListType.CREATOR_FOLLOWERS))
        assertEquals(listOf("Aoi"), shown(comment, UserListType.COMMENT_LIKE))
        assertEquals(listOf("Aoi"), shown(magazine, UserListType.MAGAZINE_EDITORS))
    }

    @Test
    fun noteLikesListsWhoLikedTheNote() {
        val note = noteStub.store.notes.values.first { it.name == "Morning coffee" }
        // createIntentForNote is given only the note's key instead of a Serializable content
        // object.
        val intent = UserListActivity.createIntentForNote(RuntimeEnvironment.getApplication(), note.key)
        val activity = Robolectric.buildActivity(UserListActivity::class.java, intent).setup().get()
        // Waiting for exactly two rows makes sure both likers are shown before the texts are read;
        // the expected order puts Mio before Ken.
        waitUntil { activity.binding.recyclerView.childCount == 2 }
        assertEquals(listOf("Mio", "Ken"), activity.shownTexts().filter { it in listOf("Aoi", "Ken", "Mio") })
    }
}
