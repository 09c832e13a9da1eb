/*
 * Runs the app's search calls against the stub. A note search by word must return only the
 * matching seeded notes. A user type-ahead on a prefix must return only the matching user.
 */
package mu.note.repository

import kotlinx.coroutines.runBlocking
import mu.note.model.search.SortType
import mu.note.net.NoteClient
import mu.note.testing.logIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchesRepositoryImplTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun noteSearchFindsNotesByWord() = runBlocking {
        logIn("ken@example.com", "password2")

        // As NoteSearchResultPresenterImpl.search calls it.
        val notes = NoteClient.builder(context).fetchSearchesNote("coffee", null, null, SortType.default().sort(), null).data?.noteContent?.contents.orEmpty()

        assertTrue(notes.any { it.name == "Morning coffee" })
        // Every match belongs to a single creator.
        assertEquals(setOf("aoi"), notes.map { it.user?.urlName }.toSet())
    }

    @Test
    fun typeAheadSuggestsUsers() = runBlocking {
        logIn("ken@example.com", "password2")

        // A two-letter prefix must suggest exactly one seeded user.
        val users = SearchesRepositoryImpl(context).fetchTypeAheadUser("ao").data?.userContent?.contents.orEmpty()

        assertEquals(listOf("aoi"), users.map { it.urlName })
    }
}
