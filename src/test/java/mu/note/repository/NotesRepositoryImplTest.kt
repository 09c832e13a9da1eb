/*
 * Checks the notes repository against the stub: the timeline holds only the followed creators and
 * the account's own notes, and like then unlike each change the liked state the server reports.
 */
package mu.note.repository

import kotlinx.coroutines.runBlocking
import mu.note.testing.logIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotesRepositoryImplTest {

    /**
     * The getter builds a new repository on each use.
     */
    private val repository get() = NotesRepositoryImpl(RuntimeEnvironment.getApplication())

    @Test
    fun followTimelineHoldsTheFollowedCreatorsAndOwnNotes() = runBlocking {
        logIn("ken@example.com", "password2")

        val notes = repository.timeline(1, null).data?.noteList.orEmpty()

        assertTrue(notes.isNotEmpty())
        // Exactly two url names appear: the followed creator and the signed-in account itself.
        assertEquals(setOf("aoi", "ken"), notes.map { it.user?.urlName }.toSet())
    }

    @Test
    fun likeThenUnlikeChangesTheNotesLikeState() = runBlocking {
        logIn("mio@example.com", "password3")
        // Picks a note not yet liked so that liking it changes state; first throws if every note
        // is liked.
        val note = repository.timeline(1, null).data!!.noteList!!.first { !it.isLiked }

        // like returns data on success, while unlike is judged by isSuccessful.
        assertTrue(repository.like(note.key).data != null)
        assertTrue(repository.fetchNote(note.key).data!!.isLiked)
        assertTrue(repository.unlike(note.key).isSuccessful)
        assertFalse(repository.fetchNote(note.key).data!!.isLiked)
    }
}
