/*
 * Checks that the action log filter passes only the kinds the server lists, and keeps its last
 * list when a refresh fails. The test runs its own stub, which it can stop, and restores the API
 * base URL afterwards.
 */
package mu.note.tracking

import mu.note.repository.ActionLogKindRepositoryImpl
import notestub.NoteStub
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ActionLogKindFilterTest {
    /**
     * Saves the shared base URL so it can be put back after this test's own stub is stopped.
     */
    private val baseUrl = System.getProperty("note.api.baseUrl")
    /**
     * Starts a separate stub for each test instance and points the base URL at it.
     */
    private val stub = NoteStub().start().also { System.setProperty("note.api.baseUrl", it.url) }

    @After
    fun stop() {
        stub.stop()
        // Restores the saved URL, or clears the property when none was set.
        baseUrl?.let { System.setProperty("note.api.baseUrl", it) } ?: System.clearProperty("note.api.baseUrl")
    }

    @Test
    fun onlyTheKindsTheServerListsGoOutAndAFailedRefreshKeepsTheList() {
        val filter = ActionLogKindFilter(ActionLogKindRepositoryImpl(RuntimeEnvironment.getApplication()))
        val read = JSONObject().put("kind", "note_read")
        val scroll = JSONObject().put("kind", "timeline_scroll")
        // Before any refresh the filter knows no kinds, so every event is dropped.
        assertNull(filter.apply(read))

        filter.refresh()
        // refresh loads asynchronously; polls up to 250 × 20 ms = 5 s for the list to arrive.
        repeat(250) { if (filter.kinds.isEmpty()) Thread.sleep(20) }
        // A listed kind comes back as the same object, not a copy.
        assertSame(read, filter.apply(read))
        assertNull(filter.apply(scroll))

        // With the stub stopped, the next refresh fails.
        stub.stop()
        filter.refresh()
        // Gives the failed refresh 300 ms to finish before the kept list is checked.
        Thread.sleep(300)
        assertSame(read, filter.apply(read))
    }
}
