/*
 * Checks that RecyclerArrayAdapter's insert, replace and remove take indexes into its item list,
 * while getItem and the change notices use adapter positions shifted by the one header row.
 */
package mu.note.adapter

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecyclerArrayAdapterTest {
    // one header row before the items, as ContestAdapter has with showHeader
    private val adapter = object : RecyclerArrayAdapter<String, RecyclerView.ViewHolder>() {
        override fun getHeaderCount() = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
    private val changes = mutableListOf<String>()

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { changes += "changed $positionStart" }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { changes += "inserted $positionStart+$itemCount" }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { changes += "removed $positionStart" }
        })
    }

    @Test
    fun itemsSitAfterTheHeaderAndUpdatesNotifyTheirAdapterPosition() {
        // Items a and b go to positions 1 and 2, noticed as inserted 1+2.
        adapter.addAll(listOf("a", "b"))
        // Item index 1 is adapter position 2, so x lands between a and b: a, x, b.
        adapter.insert(1, "x")
        // Item index 2 is b at position 3, which becomes B.
        adapter.replaceItem(2, "B")
        // Removing item a at index 0 notices position 1 and leaves x, B.
        adapter.removeItem(0)

        assertEquals(3, adapter.itemCount)
        // Position 0 is the header, which has no item.
        assertNull(adapter.getItem(0))
        assertEquals(listOf("x", "B"), listOf(adapter.getItem(1), adapter.getItemOrNull(2)))
        assertEquals(listOf("inserted 1+2", "inserted 2+1", "changed 3", "removed 1"), changes)
    }
}
