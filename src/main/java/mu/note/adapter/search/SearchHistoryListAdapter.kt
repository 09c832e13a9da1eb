/*
 * Shows saved search words below a header row that has a clear-all button, with position 0 as the
 * header and every later position as a history row. A tap on the header goes straight to
 * SearchPresenterImpl.onSearchHistoryAllDeleteTapped. A tap on a word row, or on its delete
 * button, goes through a SearchHistoryClickListener that carries this adapter, the word and a
 * number, 0 for the row and 1 for the button.
 */
package mu.note.adapter.search

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowSearchHistoryBinding
import mu.note.databinding.RowSearchHistoryHeaderBinding
import mu.note.presentation.search.SearchPresenterImpl
import mu.note.widget.BindingHolder
import searchlistener.SearchHistoryClickListener

class SearchHistoryListAdapter(val listener: SearchPresenterImpl) : RecyclerArrayAdapter<String, BindingHolder<ViewDataBinding>>() {

    interface SearchHistoryListAdapterListener

    override fun getHeaderCount(): Int = 1

    /**
     * Only position 0 is the header, and any other position is a history row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemViewType.HEADER.value
        } else {
            ItemViewType.SEARCH_HISTORY.value
        }
    }

    /**
     * Each branch casts the binding to the type that onCreateViewHolder inflated for that view
     * type, so both methods must keep the same pairing of view type and layout or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: BindingHolder<ViewDataBinding>, itemIndex: Int) {
        viewHolder.run {
            if (itemViewType == ItemViewType.HEADER.value) {
                (binding as RowSearchHistoryHeaderBinding).apply {
                    clearButton.setOnClickListener { listener.onSearchHistoryAllDeleteTapped() }
                }
            } else if (itemViewType == ItemViewType.SEARCH_HISTORY.value) {
                // A null word skips binding, so a recycled row keeps its previous text and
                // listeners.
                getItem(itemIndex)?.let { word ->
                    (binding as RowSearchHistoryBinding).apply {
                        wordText.text = word
                        // Both listeners are replaced on every bind so that the word they hold
                        // matches the row's current item.
                        root.setOnClickListener(SearchHistoryClickListener(this@SearchHistoryListAdapter, word, 0))
                        deleteButton.setOnClickListener(SearchHistoryClickListener(this@SearchHistoryListAdapter, word, 1))
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        // Every view type other than HEADER gets the history row layout.
        return if (viewType == ItemViewType.HEADER.value) {
            BindingHolder(parent.context, parent, R.layout.row_search_history_header)
        } else {
            BindingHolder(parent.context, parent, R.layout.row_search_history)
        }
    }
}
