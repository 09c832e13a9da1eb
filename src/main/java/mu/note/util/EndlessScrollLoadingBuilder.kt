package mu.note.util

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list is scrolled near its end: once per page, again after items were added
 * (or after [reset], when the list is loaded afresh).
 */
class EndlessScrollLoadingBuilder(
    recyclerView: RecyclerView,
    owner: LifecycleOwner?,
    adapter: RecyclerView.Adapter<*>,
    private val listener: EndlessScrollLoadingListener,
) {
    interface EndlessScrollLoadingListener {
        fun onLoadMore()
    }

    /**
     * Blocks repeat requests until the adapter reports new items or reset() is called.
     */
    private var loading = false

    init {
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Set false when the adapter reports items inserted or a full change.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                loading = false
            }

            // A page that adds nothing leaves loading true until reset().
            override fun onChanged() {
                loading = false
            }
        })
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                // Lists with other layout managers never load more.
                val layoutManager = view.layoutManager as? LinearLayoutManager ?: return
                // Ignores upward scrolls and dy of zero.
                if (loading || dy <= 0) return
                // Example: 20 items, last visible 15: 15 + 5 >= 20, so the next page is asked for.
                if (layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= layoutManager.itemCount) {
                    loading = true
                    listener.onLoadMore()
                }
            }
        })
    }

    fun reset() {
        loading = false
    }

    companion object {
        private const val VISIBLE_THRESHOLD = 5
    }
}
