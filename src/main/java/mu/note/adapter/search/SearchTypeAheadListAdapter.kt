/*
 * Lists type-ahead suggestions for a search in progress, either creators or hashtags. The mode
 * fixed at construction chooses the row layout and the binding for every item. Every row reports a
 * tap through SearchTypeAheadClickListener with this adapter, the suggestion and a number, 0 in
 * creator mode and 1 in hashtag mode.
 */
package mu.note.adapter.search

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowSearchTypeAheadHashTagBinding
import mu.note.databinding.RowSearchTypeAheadUserBinding
import mu.note.model.creator.User
import mu.note.model.hashTag.HashTag
import mu.note.model.search.SearchTypeAheadContent
import mu.note.presentation.search.SearchPresenterImpl
import mu.note.widget.BindingHolder
import searchlistener.SearchTypeAheadClickListener

class SearchTypeAheadListAdapter(
    private val mode: Mode,
    val listener: SearchPresenterImpl
) : RecyclerArrayAdapter<SearchTypeAheadContent, BindingHolder<ViewDataBinding>>() {
    enum class Mode {
        CREATOR,
        HASH_TAG,
    }
    interface SearchTypeAheadListAdapterListener

    /**
     * All positions share one view type, and onCreateViewHolder picks the layout by mode instead.
     */
    override fun getItemViewType(position: Int): Int {
        return ItemViewType.SEARCH_TYPE_AHEAD.value
    }

    override fun onBindViewHolder(viewHolder: BindingHolder<ViewDataBinding>, itemIndex: Int) {
        val content = getItem(itemIndex) ?: return
        // The binding cast follows mode, matching the layout from onCreateViewHolder, so one
        // adapter instance cannot mix creator rows and hashtag rows.
        when (mode) {
            Mode.CREATOR -> {
                (viewHolder.binding as RowSearchTypeAheadUserBinding).apply {
                    // When content is not a User, the binding's user is not set on this bind, yet
                    // the click listener is still attached with content.
                    if (content is User) {
                        user = content
                    }
                    root.setOnClickListener(SearchTypeAheadClickListener(this@SearchTypeAheadListAdapter, content, 0))
                }
            }
            Mode.HASH_TAG -> {
                (viewHolder.binding as RowSearchTypeAheadHashTagBinding).apply {
                    // When content is not a HashTag, hashTag is not set on this bind, yet the row
                    // still gets a click listener carrying content.
                    if (content is HashTag) {
                        hashTag = content
                    }
                    root.setOnClickListener(SearchTypeAheadClickListener(this@SearchTypeAheadListAdapter, content, 1))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        // The when over Mode is exhaustive, so a new Mode value needs a branch here and one in
        // onBindViewHolder.
        return when (mode) {
            Mode.CREATOR -> BindingHolder(parent.context, parent, R.layout.row_search_type_ahead_user)
            Mode.HASH_TAG -> BindingHolder(parent.context, parent, R.layout.row_search_type_ahead_hash_tag)
        }
    }

}
