/*
 * Keeps a photo's keywords as plain strings, one row each, with no header rows. The lookup helpers
 * work directly on the item list, so their indexes are also adapter positions. A tap passes the
 * adapter and that keyword to the shared click listener as kind 9.
 */
package mu.note.adapter.image

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowPhotoKeywordSelectionBinding
import mu.note.widget.BindingHolder

/** The keywords given to a photo. */
class PhotoKeywordSelectionAdapter(val listener: PhotoKeywordSelectionAdapterListener) :
    RecyclerArrayAdapter<String, BindingHolder<ViewDataBinding>>() {

    interface PhotoKeywordSelectionAdapterListener

    /**
     * Returns the stored string that equals keyword, or null when there is none. This lets a
     * caller check for a duplicate before adding one.
     */
    fun findKeyword(keyword: String): String? = items.firstOrNull { it == keyword }

    /**
     * Turns indexOf's -1 into null. For example, if "sea" is the second keyword, the result is 1.
     */
    fun findPosition(keyword: String): Int? = items.indexOf(keyword).takeIf { it != -1 }

    /**
     * Reads the item list directly and returns null for an index out of range instead of throwing.
     */
    fun getItemAt(position: Int): String? = items.getOrNull(position)

    /**
     * Appends the keyword at the end without checking whether it is already there.
     */
    fun addKeyword(keyword: String) = add(keyword)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_photo_keyword_selection)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val keyword = getItem(position) ?: return
        val binding = holder.binding as RowPhotoKeywordSelectionBinding
        binding.setKeyword(keyword)
        binding.root.setOnClickListener(MultiTypeClickListener(this, 9, keyword))
    }
}
