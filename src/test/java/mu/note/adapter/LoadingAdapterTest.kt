/*
 * Checks how LoadingAdapter places a loading row after a header and its items, and that getItem
 * takes adapter positions that count the header.
 */
package mu.note.adapter

import android.app.Application
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.widget.BindingHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadingAdapterTest {
    // a header row before the items, as DraftNoteListAdapter has
    private val adapter = object : LoadingAdapter<String>() {
        override fun getHeaderCount() = 1
        override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> =
            throw UnsupportedOperationException()
        override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {}
    }

    @Test
    fun theLoadingRowFollowsTheItemsWhileTheNextPageLoads() {
        adapter.addAll(listOf("a", "b"))
        adapter.showLoading()
        // A second showLoading adds no second row: the header, a, b and one loading row make 4.
        adapter.showLoading()

        assertEquals(4, adapter.itemCount)
        assertEquals(ItemViewType.LOADING.value, adapter.getItemViewType(3))
        // Position 2 is item b, which takes view type 0.
        assertEquals(0, adapter.getItemViewType(2))

        // With the loading row gone, c takes position 3 after the header, a and b, so the count
        // stays 4.
        adapter.hideLoading()
        adapter.addAll(listOf("c"))
        assertEquals(4, adapter.itemCount)
        assertEquals("c", adapter.getItem(3))
    }
}
