/*
 * Adds a header row at position 0 on top of a note list and leaves the type, creation and binding
 * of every other position to NoteListAdapter. The header holds a nested list backed by
 * contentsUpdatesAdapter, which is attached once when the header is created. It also holds an
 * announcement whose message comes from TimelinePluggedContentService. headerVisible is read both
 * when the header is created and each time it is bound, so a change shows on the next bind of
 * position 0.
 */
package mu.note.adapter.timeline

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.databinding.RowTimelineContentHeaderBinding
import mu.note.service.TimelinePluggedContentService
import mu.note.util.VisibilityUtil
import mu.note.widget.BindingHolder

class FollowTimelineAdapter(callback: TimelineAdapterCallback) : NoteListAdapter(callback, null),
    ContentsUpdatesTimelineAdapter.ContentsUpdatesTimelineAdapterListener {

    val callback4: TimelineAdapterCallback = callback
    var headerVisible = false

    interface TimelineAdapterCallback : NoteListAdapterCallback {
    }

    val contentsUpdatesAdapter = ContentsUpdatesTimelineAdapter(this)

    /**
     * Reserves the one header row that getItemViewType puts at position 0.
     */
    override fun getHeaderCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        when (holder.itemViewType) {
            ItemViewType.HEADER_TIMELINE_CONTENT.value -> {
                val binding = holder.binding as RowTimelineContentHeaderBinding
                // The nested list is hidden while contentsUpdatesAdapter has no items and shown
                // once it has some.
                binding.contentsUpdateRecyclerView.visibility = VisibilityUtil.visibleOrGone(contentsUpdatesAdapter.items.isNotEmpty())
                binding.setVisible(headerVisible)
                binding.trendAnnouncement.apply {
                    messageText.text = TimelinePluggedContentService.getMessage()
                }
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        return when (viewType) {
            ItemViewType.HEADER_TIMELINE_CONTENT.value -> {
                BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_timeline_content_header)
                    .apply {
                        (binding as? RowTimelineContentHeaderBinding)?.apply {
                            if (contentsUpdateRecyclerView.adapter == null) {
                                contentsUpdateRecyclerView.adapter = contentsUpdatesAdapter
                            }
                            setVisible(headerVisible)

                            // The message and the close button share one listener class, told
                            // apart by 0 and 1.
                            trendAnnouncement.messageText.setOnClickListener(FollowTimelineClickListener(this@FollowTimelineAdapter, 0))
                            trendAnnouncement.closeButton.setOnClickListener(FollowTimelineClickListener(this@FollowTimelineAdapter, 1))
                        }
                    }
            }
            else -> {
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ItemViewType.HEADER_TIMELINE_CONTENT.value
        } else {
            super.getItemViewType(position)
        }
    }
}
