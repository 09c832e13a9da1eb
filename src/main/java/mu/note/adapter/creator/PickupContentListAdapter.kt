/*
 * Binds a list of PickupContentModel items to two kinds of row: magazines and custom links.
 * getItemViewType turns each item's PickupContentType into a PickupContentViewType id, and
 * onCreateViewHolder turns that id back into a layout. onBindViewHolder then casts the holder's
 * binding to the matching generated class and sets click listeners that carry this adapter and the
 * item. The id mapping through PickupContentViewType.viewType() must agree across all three
 * methods, or the binding casts would fail.
 */
package mu.note.adapter.creator

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import pickuplistener.PickupContentClickListener

import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.creator.PickupContentViewType.Companion.viewType
import mu.note.databinding.RowCustomLinkBinding
import mu.note.databinding.RowPickupMagazineBinding
import mu.note.model.creator.PickupContentModel
import mu.note.model.creator.PickupContentType
import mu.note.presentation.creator.fragment.CreatorNoteListPresenterImpl
import mu.note.widget.BindingHolder

class PickupContentListAdapter(
    listener: CreatorNoteListPresenterImpl,
) : RecyclerArrayAdapter<PickupContentModel, RecyclerView.ViewHolder>() {

    /**
     * Typed as the callback interface, so CreatorNoteListPresenterImpl must implement
     * PickupContentListAdapterCallback for this assignment to compile.
     */
    @JvmField
    val listener: PickupContentListAdapterCallback = listener

    interface PickupContentListAdapterCallback

    override fun getItemViewType(position: Int): Int {
        val content = getItem(position)
        // Only MAGAZINE maps to its own id; every other type, and a null item, falls back to
        // CUSTOM_LINK.
        return when (content?.getType()) {
            PickupContentType.MAGAZINE -> {
                PickupContentViewType.MAGAZINE.id
            }

            else -> {
                PickupContentViewType.CUSTOM_LINK.id
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as BindingHolder<ViewDataBinding>
        val content = getItem(position)
        if (content != null) {

            // Uses the holder's own view type, the id its layout was inflated for, so the binding
            // cast below matches; an id that matches no entry gives null, and that branch does
            // nothing.
            when (holder.itemViewType.viewType()) {
                PickupContentViewType.CUSTOM_LINK -> {
                    (holder.binding as RowCustomLinkBinding).run {
                        this.customLink = content.getCustomLink()
                        root.setOnClickListener(
                            PickupContentClickListener(
                                this@PickupContentListAdapter,
                                content,
                                2
                            )
                        )
                    }
                }
                PickupContentViewType.MAGAZINE -> {
                    (holder.binding as RowPickupMagazineBinding).run {
                        this.magazine = content.getMagazine()

                        root.setOnClickListener(
                            PickupContentClickListener(
                                this@PickupContentListAdapter,
                                content,
                                0
                            )
                        )

                        // Label and button state are set on every bind because recycled holders
                        // keep the previous magazine's state; a null magazine or a false
                        // isFollowing shows the follow label.
                        followButton.setText(
                            if (content.getMagazine()?.isFollowing == true) {
                                R.string.following
                            } else {
                                R.string.follow
                            }
                        )

                        // The button is given this row's magazine before refreshFollowState is
                        // called on it.
                        followButton.magazine = content.getMagazine()
                        followButton.refreshFollowState(false)

                        openButton.setOnClickListener(
                            PickupContentClickListener(
                                this@PickupContentListAdapter,
                                content,
                                1
                            )
                        )
                    }
                }
                null -> {}
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any id other than MAGAZINE's, unknown ids included, inflates the custom link layout.
        return when (viewType.viewType()) {
            PickupContentViewType.MAGAZINE -> {
                BindingHolder<ViewDataBinding>(
                    parent.getContext(),
                    parent,
                    R.layout.row_pickup_magazine
                )
            }
            else -> {
                BindingHolder<ViewDataBinding>(
                    parent.getContext(),
                    parent,
                    R.layout.row_custom_link
                )
            }
        }
    }
}
