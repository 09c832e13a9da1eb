/*
 * Shows related creators as rows bound to User objects, using the same layout at every position.
 * Each bind adjusts the row's margins by its position, then passes the User to both the binding
 * and its follow button. It also sets a MultiTypeClickListener that carries that user.
 */
package mu.note.adapter.creator

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import clicklistener.MultiTypeClickListener

import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowRelationCreatorBinding
import mu.note.model.creator.User
import mu.note.presentation.creator.CreatorPresenterImpl
import mu.note.widget.BindingHolder

class RelationCreatorAdapter(
    listener: CreatorPresenterImpl,
) : RecyclerArrayAdapter<User, RecyclerView.ViewHolder>() {

    /**
     * Typed as the interface, so CreatorPresenterImpl must implement
     * RelationCreatorAdapterListener for this to compile.
     */
    @JvmField
    val listener: RelationCreatorAdapterListener = listener

    interface RelationCreatorAdapterListener

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder =
            BindingHolder<ViewDataBinding>(
                parent.getContext(),
                parent,
                R.layout.row_relation_creator
            )
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingHolder<ViewDataBinding>
        getItem(position)?.let { creatorModel ->
            (holder.binding as RowRelationCreatorBinding).run {
                // Only MarginLayoutParams are changed; rows with other layout params keep their
                // margins as they are.
                if (this.root.layoutParams is ViewGroup.MarginLayoutParams) {
                    val layoutParams = this.root.layoutParams as ViewGroup.MarginLayoutParams
                    // Only the first row gets a 16dp start margin, while every row gets a 16dp end
                    // margin. The else branch resets the start margin to 0 because a holder first
                    // bound at position 0 may be reused at a later position.
                    layoutParams.marginStart = if (position == 0) {
                        this.root.context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
                    } else {
                        0
                    }
                    layoutParams.marginEnd =
                        this.root.context.resources.getDimensionPixelSize(R.dimen.spacing_16dp)
                    // Assigning the params back makes the view request a new layout, so the
                    // changed margins take effect.
                    this.root.layoutParams = layoutParams
                }

                this.user = creatorModel
                // The button's user and inRelatedList are both set before updateButtonState is
                // called.
                followButton.user = creatorModel
                followButton.inRelatedList = true
                followButton.updateButtonState(false)

                root.setOnClickListener(
                    MultiTypeClickListener(
                        this@RelationCreatorAdapter,
                        7,
                        creatorModel
                    )
                )
            }
        }
    }
}
