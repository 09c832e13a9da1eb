/*
 * Shows the recommended hashtags, one plain row each. Selection is stored on the HashTag objects
 * themselves. updateSelection sets it for every tag with a matching name and redraws those rows,
 * and a tap passes the binding, the tag and this adapter to EditorItemClickListener as kind 2.
 */
package mu.note.adapter.editor

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowPublishRecommendHashtagBinding
import mu.note.model.hashTag.HashTag
import mu.note.widget.BindingHolder

/** The hashtags recommended for the note being published; a tap adds or removes one. */
class PublishRecommendHashtagAdapter(val presenter: PublishRecommendHashtagAdapterListener) :
    RecyclerArrayAdapter<HashTag, BindingHolder<ViewDataBinding>>() {

    interface PublishRecommendHashtagAdapterListener {
        fun onSelectionChanged(hashTag: HashTag, checked: Boolean)
    }

    /** Marks the recommended tag named as [hashTag] as chosen or not. */
    fun updateSelection(hashTag: HashTag, selected: Boolean) {
        // Tags are compared by name rather than by identity, so a HashTag built elsewhere with the
        // same name also matches.
        items.forEachIndexed { index, tag ->
            if (tag.name == hashTag.name) {
                // The tag is changed in place, and notifyItemChanged then redraws its row from the
                // updated object.
                tag.isSelected = selected
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_publish_recommend_hashtag)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val hashTag = getItem(position) ?: return
        val binding = holder.binding as RowPublishRecommendHashtagBinding
        binding.setHashTag(hashTag)
        // Kind 2 sends the tap to the recommended-hashtag branch of the shared listener.
        binding.root.setOnClickListener(EditorItemClickListener(binding, 2, hashTag, this))
    }
}
