/*
 * Shows the chosen hashtags, one row each, with no header or footer. Each row binds its tag, and a
 * tap passes the adapter and that tag to the shared click listener as kind 8. removeAt lets the
 * caller drop a tag and animate its row away.
 */
package mu.note.adapter.editor

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowHashtagSelectionBinding
import mu.note.model.hashTag.HashTag
import mu.note.widget.BindingHolder

/** The hashtags chosen for the note being published; a tap takes one off. */
class HashTagSelectionAdapter(val listener: HashTagSelectionAdapterListener) :
    RecyclerArrayAdapter<HashTag, BindingHolder<ViewDataBinding>>() {

    interface HashTagSelectionAdapterListener {
        fun onHashTagSelectionClicked(hashTag: HashTag)
    }

    /**
     * With no header, the item index and the adapter position are the same number.
     */
    fun removeAt(index: Int) = removeItemAt(index)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_hashtag_selection)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val hashTag = getItem(position) ?: return
        val binding = holder.binding as RowHashtagSelectionBinding
        binding.setHashTag(hashTag)
        binding.root.setOnClickListener(MultiTypeClickListener(this, 8, hashTag))
    }
}
