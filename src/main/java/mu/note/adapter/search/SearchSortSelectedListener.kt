/*
 * Handles a sort choice from the note search header spinner. It maps the spinner position to a
 * SortType and stores it on the adapter. If the choice differs from the presenter's current sort,
 * it resets the presenter, sends an analytics event and searches again from page 1. It reaches the
 * presenter by casting the adapter's callback to NoteSearchResultFragment, so the adapter must be
 * built with that fragment as its callback.
 */
package mu.note.adapter.search

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import mu.note.model.search.SortType
import mu.note.presentation.search.fragment.NoteSearchResultFragment
import mu.note.presentation.search.fragment.NoteSearchResultPresenterImpl

class SearchSortSelectedListener(private val adapter: NoteSearchResultListAdapter) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position outside SortType.searchTypeList() yields null, and the selection is then
        // ignored.
        val selectedSortType = try {
            SortType.searchTypeList()[position]
        } catch (e: IndexOutOfBoundsException) {
            null
        }
        if (selectedSortType != null) {
            // The adapter is updated even when the presenter already holds this sort, so the
            // spinner stays on it when the header is rebound.
            adapter.sortType = selectedSortType

            val presenter = (adapter.callback as NoteSearchResultFragment).presenter as NoteSearchResultPresenterImpl
            // Spinners also report their initial selection; this check keeps such a report from
            // reloading when the sort has not changed.
            if (presenter.sortType != selectedSortType) {
                presenter.sortType = selectedSortType
                presenter.reset()
                presenter.eventTracker?.also { tracker ->
                    val searchWord = presenter.viewModel.searchItem.value?.searchWord?.value
                    val bundle = Bundle()
                    bundle.putString("search_word", searchWord)
                    bundle.putString("sort_type", presenter.sortType.sort())
                    tracker.sendEvent(bundle, "tap_filter_search_sort_type")
                }
                // reload from the first page with the new sort order
                presenter.search(1)
            }
        }
    }

    /**
     * Clearing the selection does nothing, and the previous sort stays in effect.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
