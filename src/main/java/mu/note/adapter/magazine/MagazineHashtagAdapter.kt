/*
 * Shows one chip per counter of the magazine, with the count bound from CategoryNoteCounter. A tap
 * on the chip passes the counter, kind 11 and this adapter to the shared click listener.
 */
package mu.note.adapter.magazine

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowMagazineHashtagBinding
import mu.note.model.magazine.CategoryNoteCounter
import mu.note.widget.BindingHolder

/** The hashtags of the magazine [magazineKey] with their note counts, as chips; a tap opens the tag's notes. */
class MagazineHashtagAdapter(val magazineKey: String) :
    RecyclerArrayAdapter<CategoryNoteCounter, BindingHolder<ViewDataBinding>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_magazine_hashtag)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val counter = getItem(position) ?: return
        val binding = holder.binding as RowMagazineHashtagBinding
        binding.setCounter(counter)
        // Here the item comes before the kind and the adapter comes last in the argument list.
        binding.hashtagChip.setOnClickListener(MultiTypeClickListener(counter, 11, this))
    }
}
