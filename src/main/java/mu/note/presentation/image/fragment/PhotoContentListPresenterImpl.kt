/*
 * Loads photos for one category through NoteClient on the main thread and writes them into the
 * view model's adapter and flags.
 */
package mu.note.presentation.image.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.image.PhotoListAdapter
import mu.note.net.NoteClient
import mu.note.presentation.image.PhotoCategory

// Loads a category's photos a page at a time; the empty text shows when the first page has none.
class PhotoContentListPresenterImpl(
    val view: PhotoContentListFragment,
    val viewModel: PhotoContentListViewModel,
    private val category: PhotoCategory,
) : PhotoListAdapter.PhotoListAdapterListener {

    /**
     * Page 1 replaces the list and later pages append; the empty flag is true only when the
     * adapter has no items after adding. A detached fragment returns at once; an error shows on
     * the view, and refreshing ends either way.
     */
    fun fetch(page: Int) {
        val context = view.context ?: return
        viewModel.isRefreshing.value = true
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val photos = NoteClient.builder(context).fetchPhoto(page, category.isShared, PAGE_SIZE, null, null).data?.contents.orEmpty()
                viewModel.adapter.value?.let { adapter ->
                    if (page == 1) adapter.clear()
                    adapter.addAll(photos)
                    viewModel.isVisibleEmptyPhotoText.value = adapter.itemCount == 0
                }
            } catch (e: Exception) {
                view.showError(e)
            }
            viewModel.isRefreshing.value = false
        }
    }

    companion object {
        /**
         * Photos asked for per request.
         */
        private const val PAGE_SIZE = 20
    }
}
