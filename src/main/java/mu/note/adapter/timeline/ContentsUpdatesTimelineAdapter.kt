package mu.note.adapter.timeline

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.editor.EditorItemClickListener
import mu.note.databinding.RowContentsUpdatesTimelineBinding
import mu.note.model.contentsUpdates.ContentsUpdate
import mu.note.model.contentsUpdates.ContentsUpdatesType
import mu.note.service.AccountService
import mu.note.service.ContentsUpdatesService
import mu.note.util.LinkValidator
import mu.note.widget.BindingHolder

class ContentsUpdatesTimelineAdapter(
        val listener: ContentsUpdatesTimelineAdapterListener
) : RecyclerArrayAdapter<ContentsUpdate, RecyclerView.ViewHolder>() {

    interface ContentsUpdatesTimelineAdapterListener

    /**
     * Adds one spacer row before the updates.
     */
    override fun getHeaderCount(): Int {
        return 1
    }

    /**
     * Adds one spacer row after the updates.
     */
    override fun getFooterCount(): Int {
        return 1
    }

    override fun getItemViewType(i: Int): Int {
        return when {
            // Position 0 is always the header. After it, any index with no item is the footer.
            i == 0 -> ItemViewType.HEADER.value
            getItemOrNull(i) != null -> ItemViewType.CONTENTS_UPDATE.value
            else -> ItemViewType.FOOTER.value
        }
    }

    //region RecyclerView.Adapter
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val holder = holder as BindingHolder<*>
        when (holder.itemViewType) {
            ItemViewType.HEADER.value -> {
            }
            ItemViewType.FOOTER.value -> {
            }
            else -> {
                // If the item is gone, the recycled row keeps its previous binding.
                val update = getItemOrNull(i) as ContentsUpdate? ?: return
                val binding = holder.binding as RowContentsUpdatesTimelineBinding
                binding.contentsUpdate = update

                val type = update.contentUpdatesType()
                // A membership id is only looked for on MEMBERSHIP updates. All other types go
                // straight to the watch check.
                val membershipId = if (type == ContentsUpdatesType.MEMBERSHIP) {
                    LinkValidator.extractMembershipId(update.url)
                } else {
                    null
                }
                // The update counts as read when it points at the current user's own membership.
                // This check only runs once ContentsUpdatesService.cache is non-null. Otherwise
                // the id is compared with null and never matches.
                val isUnWatched = if (
                        !membershipId.isNullOrEmpty() &&
                        membershipId == (if (ContentsUpdatesService.cache != null) {
                            AccountService.getCurrentUser()?.urlName
                        } else {
                            null
                        })
                ) {
                    // 自分のmembershipは既読に変更
                    false
                } else {
                    // Otherwise the update is unread unless a watch matches id, type and
                    // updatedAt. A newer updatedAt makes an update unread again.
                    ContentsUpdatesService.watches.firstOrNull {
                        it.id == update.id &&
                                it.type == update.type &&
                                it.updatedAt == update.updatedAt
                    } == null
                }
                binding.setUnread(isUnWatched)
                binding.root.setOnClickListener(EditorItemClickListener(binding, 6, this, update))
            }
        }
    }

    override fun onCreateViewHolder(view: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Header and footer share the same blank 8dp spacer layout.
        return when (i) {
            ItemViewType.HEADER.value,
            ItemViewType.FOOTER.value ->
                BindingHolder<ViewDataBinding>(view.context, view, R.layout.row_horizontal_empty_space_white_8dp)
            else ->
                BindingHolder<ViewDataBinding>(view.context, view, R.layout.row_contents_updates_timeline)
        }
    }
    //endregion

}
