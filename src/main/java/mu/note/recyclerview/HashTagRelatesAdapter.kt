/*
 * Fills its items once, at construction, from original's relation list, then shows each HashTag in
 * a data-bound row_relation_hashtag view.
 */
package mu.note.recyclerview

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.editor.EditorItemClickListener
import mu.note.databinding.RowRelationHashtagBinding
import mu.note.model.hashTag.HashTag
import mu.note.widget.BindingHolder

/** The hashtags related to [original], as chips; a tap opens the related tag's notes. */
class HashTagRelatesAdapter(val original: HashTag) : RecyclerArrayAdapter<HashTag, BindingHolder<ViewDataBinding>>() {

    init {
        // A null list leaves the adapter empty and null entries are dropped, so getItem never
        // returns them; no notify call is made because the adapter is not attached to a list yet.
        original.relationHashTagList?.filterNotNull()?.let { items.addAll(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_relation_hashtag)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val hashTag = getItem(position) ?: return
        val binding = holder.binding as RowRelationHashtagBinding
        binding.setHashTag(hashTag)
        // Set on the chip, not the whole row, and replaced on every bind.
        binding.tagChip.setOnClickListener(EditorItemClickListener(hashTag, 12, binding, this))
    }
}
