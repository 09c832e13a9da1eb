/*
 * Lists the user's magazines, with each row showing whether the note is already in that magazine.
 * A tap calls the presenter with the tapped row view, the magazine, and the selection state the
 * tap asks for. The listener must be an ArticleMagazineListPresenterImpl, or the cast in the click
 * handler fails at tap time.
 */
package mu.note.adapter.magazine

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowArticleMagazineListItemBinding
import mu.note.model.magazine.Magazine
import mu.note.presentation.magazine.ArticleMagazineListPresenterImpl
import mu.note.widget.BindingHolder

/** The user's magazines a note can be added to; a tap adds the note to the magazine or takes it out. */
class ArticleMagazineListAdapter(val listener: ReactionSettingAdapterListener) :
    RecyclerArrayAdapter<Magazine, BindingHolder<ViewDataBinding>>() {

    interface ReactionSettingAdapterListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_article_magazine_list_item)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val magazine = getItem(position) ?: return
        val binding = holder.binding as RowArticleMagazineListItemBinding
        binding.setMagazine(magazine)
        // The requested state is the opposite of the current one. A false or null isSelected asks
        // for true, so a magazine with no stored state counts as not containing the note.
        binding.root.setOnClickListener {
            (listener as ArticleMagazineListPresenterImpl).onMagazineSelected(it as FrameLayout, magazine, magazine.isSelected != true)
        }
    }
}
