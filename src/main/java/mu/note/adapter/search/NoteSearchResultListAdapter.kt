/*
 * Extends the note list with a sort-and-filter header fixed at adapter position 0, and hands every
 * other position to NoteListAdapter. The header reads searchWord, sortType, count, wordWarning and
 * filterChecked when it is bound, so callers set these fields and then rebind the header to show
 * the change. A sort picked in the header spinner goes to SearchSortSelectedListener, which writes
 * sortType back here and reaches the presenter through callback.
 */
package mu.note.adapter.search

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.databinding.SearchSortHeaderBinding
import mu.note.model.search.SearchMode
import mu.note.model.search.SortType
import mu.note.model.wordWarning.WordWarningContent
import mu.note.util.WebURLOpenExecutor
import mu.note.view.WebURLOpenLinkMovementMethod
import mu.note.widget.BindingHolder

class NoteSearchResultListAdapter(
    sortTypeSource: SortType?,
    val callback: NoteSearchResultListAdapterCallback
) : NoteListAdapter(callback, null) {

    interface NoteSearchResultListAdapterCallback : NoteListAdapter.NoteListAdapterCallback

    var searchWord: String? = null

    /**
     * A null constructor argument falls back to SortType.default(), so sortType always holds a
     * value.
     */
    var sortType: SortType = sortTypeSource ?: SortType.default()

    var count = 0

    var wordWarning: WordWarningContent? = null

    var filterChecked = false

    /**
     * One header slot, which getItemViewType places at position 0.
     */
    override fun getHeaderCount(): Int = 1

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, itemIndex: Int) {
        if (holder.itemViewType == ItemViewType.HEADER.value) {
            (holder.binding as? SearchSortHeaderBinding)?.apply {
                sortIndex = count
                //ソートの対象モード
                setSearchMode(SearchMode.NOTE)
                //ワードワーニング
                setWordWarningContent(wordWarning)
                // The warning area is hidden while wordWarning is null, so clearing the field and
                // rebinding removes it.
                headerLayout.visibility = if (wordWarning == null) View.GONE else View.VISIBLE
                //ソート選択のスピナー
                if (sortSpinner.adapter == null) {
                    sortSpinner.adapter = SortTypeAdapter(root.context, SortType.searchTypeList())
                }
                // The listener maps a position back through SortType.searchTypeList(), so
                // sortType.index must match the type's position in that same list.
                sortSpinner.setSelection(sortType.index)
                if (sortSpinner.onItemSelectedListener == null) {
                    sortSpinner.onItemSelectedListener = SearchSortSelectedListener(this@NoteSearchResultListAdapter)
                }
                //フィルター用のチェックボタン
                sortSwitch.isChecked = filterChecked
                // The click listener is attached once per header view and holds this adapter
                // itself, not a copy of its fields.
                if (!sortSwitch.hasOnClickListeners()) {
                    sortSwitch.setOnClickListener(
                        MultiTypeClickListener(this@NoteSearchResultListAdapter, 18, this)
                    )
                }
                //ワードワーニングのリンク
                sortLabel.movementMethod = WebURLOpenLinkMovementMethod(searchWord ?: "")
                // Reset on every bind; the click reads wordWarning when tapped, does nothing if
                // there is no warning or no buttonUrl, and passes a null searchWord as an empty
                // string.
                searchButton.setOnClickListener { v -> wordWarning?.buttonUrl?.let { url -> WebURLOpenExecutor.open(v.context, url, searchWord ?: "") } }
            }
        } else {
            super.onBindViewHolder(holder, itemIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        if (viewType == ItemViewType.HEADER.value) {
            BindingHolder(parent.context, parent, R.layout.search_sort_header)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    /**
     * Position 0 is the header no matter what the base class would report for it.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) {
        ItemViewType.HEADER.value
    } else {
        super.getItemViewType(position)
    }
}
