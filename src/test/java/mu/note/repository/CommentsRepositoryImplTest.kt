/*
 * Posts a comment through the app's client against the stub, then reads the note's comment list
 * back and checks that the new comment comes first with its message.
 */
package mu.note.repository

import kotlinx.coroutines.runBlocking
import mu.note.net.NoteClient
import mu.note.testing.logIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CommentsRepositoryImplTest {

    @Test
    fun postedCommentIsListedFirstOnTheNote() = runBlocking {
        logIn("mio@example.com", "password3")
        val context = RuntimeEnvironment.getApplication()
        // Uses the first note on page 1 of the timeline, so the signed-in account's timeline must
        // not be empty.
        val note = NotesRepositoryImpl(context).timeline(1, null).data!!.noteList!!.first()

        // As CommentListPresenterImplRegisterCommentClosure and CommentListPresenterImpl.fetchComment call them.
        val posted = NoteClient.builder(CommentsRepositoryImpl(context).context).registerComment(note.key, "Nice one.").data!!
        // A note without an id asks for the list of -1, which would lack the posted comment and
        // fail the checks.
        val listed = NoteClient.builder(NotesRepositoryImpl(context).context).fetchCommentList(note.id ?: -1L, null).data!!.comments!!

        assertEquals(posted.key, listed.first().key)
        assertEquals("Nice one.", listed.first().message)
    }
}
