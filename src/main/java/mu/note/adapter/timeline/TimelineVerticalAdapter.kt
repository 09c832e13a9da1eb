/*
 * Feeds a vertical list of notes into a RecyclerView, choosing per position among three row
 * layouts: an ordinary note row, a collapsed row for notes marked not interested, and a "more
 * content" row. onCreateViewHolder inflates the layout picked by getItemViewType, and
 * onBindViewHolder wires each row's views to click listeners that receive this adapter and the
 * note. From construction the adapter listens to GlobalRelay streams and rewrites matching items
 * in place when a note or user changes elsewhere, until it is detached and the subscriptions are
 * disposed. showReactionPopup routes a like through the presenter and writes the result back onto
 * the note and its row.
 */
package mu.note.adapter.timeline

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.adapter.editor.EditorItemClickListener
import mu.note.adapter.noteList.NoteClickListener
import mu.note.adapter.noteList.NoteMoreMenuClickListener
import mu.note.databinding.RowHashTagNoteNoInterestBinding
import mu.note.databinding.RowTimelineVerticalMoreContentBinding
import mu.note.databinding.RowTimelineVerticalNoteBinding
import mu.note.model.creator.User
import mu.note.model.image.ImageRatio
import mu.note.model.note.Note
import mu.note.model.pager.PagerSectionType
import mu.note.model.reaction.Reaction
import mu.note.model.timeline.AllTimelineContentLog
import mu.note.notification.GlobalRelay
import mu.note.presentation.timeline.fragment.AllTimelinePresenterImpl
import mu.note.util.GlideUtil
import mu.note.util.ReactionPopupExecutor
import mu.note.widget.BindingHolder

/**
 * callback is cast to AllTimelinePresenterImpl in several places, so any other implementation of
 * the callback interface throws a ClassCastException once those paths run.
 */
class TimelineVerticalAdapter(val callback: AllTimelineAdapter.AllTimelineAdapterCallback) : RecyclerArrayAdapter<Note, BindingHolder<ViewDataBinding>>() {

    /**
     * Passed with hashTagName and keyword to the presenter when the more-content row is tapped.
     */
    var sectionType: PagerSectionType = PagerSectionType.HASHTAG_NOTES
    /**
     * Holds every GlobalRelay subscription made in init, so all of them are disposed together in
     * onDetachedFromRecyclerView.
     */
    private val disposables = CompositeDisposable()
    var hasMoreContent: Boolean = false
    var keyword: String? = null
    var hashTagName: String? = null
    var contentLog: AllTimelineContentLog? = null
    var selectedPosition: Int = 0

    /**
     * One footer slot is reported only while hasMoreContent is true, and none when it is false.
     */
    override fun getFooterCount(): Int {
        return if (hasMoreContent) { 1 }  else { 0 }
    }

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {

        when (holder.itemViewType) {
            // Not-interested notes only get their undo button wired, and a null item leaves the
            // row unbound.
            ItemViewType.TIMELINE_NO_INTEREST_HASHTAG_NOTE.value -> {
                val note = getItem(position)
                if (note != null) {
                    val binding = holder.binding as RowHashTagNoteNoInterestBinding
                    binding.undoButton.setOnClickListener(TimelineVerticalClickListener(this, note, 0))
                }
            }
            ItemViewType.TIMELINE_VERTICAL_MORE_CONTENT.value -> {
                val binding = holder.binding as RowTimelineVerticalMoreContentBinding
                // The lambda reads sectionType, hashTagName and keyword when tapped, not at bind
                // time, so later changes to those fields are used.
                binding.root.setOnClickListener { (callback as AllTimelinePresenterImpl).onSectionMoreClicked(sectionType, hashTagName, keyword) }
            }
            else -> {
                val note = getItem(position)
                if (note != null) {
                    val binding = holder.binding as RowTimelineVerticalNoteBinding
                    binding.note = note

                    // position is fixed into the listener at bind time.
                    val noteClickListener = NoteClickListener(this, note, position, 6)
                    binding.root.setOnClickListener(noteClickListener)

                    // Talk notes and notes with a blank timelineImageUrl hide the header card, so
                    // no image request is made for them.
                    if (note.timelineImageUrl.isBlank() || note.isTalkNote) {
                        binding.noteHeaderCard.visibility = View.GONE
                    } else {
                        binding.noteHeaderCard.visibility = View.VISIBLE

                        // When no request manager is returned the image load is skipped.
                        val requestManager = GlideUtil.getRequestManager(binding.root.context)
                        requestManager?.apply {
                            // Loads at the fixed Thumbnail size, center-cropped without animation,
                            // showing ic_note_empty until the image arrives.
                            this
                                .load(note.timelineImageUrl)
                                    .dontAnimate()
                                .placeholder(R.drawable.ic_note_empty)
                                    .centerCrop()
                                    .apply(RequestOptions.overrideOf(ImageRatio.Thumbnail.width, ImageRatio.Thumbnail.height))
                                    .listener(object : RequestListener<Drawable> {
                                        // Returning false from both callbacks lets Glide continue
                                        // its normal handling, setting the result or the error on
                                        // the target.
                                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                            return false
                                        }

                                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                            return false
                                        }
                                    })
                                .into(binding.noteHeaderImage)
                        }
                    }

                    // The integer is the only thing that differs between the icon, name and
                    // magazine listeners built from TimelineVerticalClickListener.
                    binding.userIcon.setOnClickListener(TimelineVerticalClickListener(this, note, 1))
                    binding.userNameText.setOnClickListener(TimelineVerticalClickListener(this, note, 2))
                    binding.likeIcon.setOnClickListener(EditorItemClickListener(this, 8, note, binding))
                    binding.magazineAdditional.setOnClickListener(TimelineVerticalClickListener(this, note, 3))
                    // isOwnNote() is evaluated at bind time and passed to the menu listener.
                    binding.menu.setOnClickListener(NoteMoreMenuClickListener(note.isOwnNote(), this, note, 1))
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position 5 always shows the "more content" row.
        return if (position == 5) {
            ItemViewType.TIMELINE_VERTICAL_MORE_CONTENT.value
        } else {
            // A null item from getItem falls through to type 0.
            if (getItem(position)?.isNotInterested == true) {
                ItemViewType.TIMELINE_NO_INTEREST_HASHTAG_NOTE.value
            } else {
                // 0 matches neither named case in onCreateViewHolder or onBindViewHolder, so both
                // select the ordinary note row.
                0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
        return when (viewType) {
            ItemViewType.TIMELINE_NO_INTEREST_HASHTAG_NOTE.value -> {
                val binding = BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_hash_tag_note_no_interest)
                binding
            }
            ItemViewType.TIMELINE_VERTICAL_MORE_CONTENT.value -> {
                val binding = BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_timeline_vertical_more_content)
                binding
            }
            else -> {
                val binding = BindingHolder<ViewDataBinding>(parent.context, parent, R.layout.row_timeline_vertical_note)
                binding
            }
        }
    }

    companion object {
        /**
         * Asks the presenter to handle the like; its callback writes isLiked and likeCount onto
         * the note before touching the row, and a reaction is shown only for a like with a
         * non-null reaction.
         */
        @JvmStatic
        fun showReactionPopup(adapter: TimelineVerticalAdapter, note: Note, binding: RowTimelineVerticalNoteBinding) {
            (adapter.callback as AllTimelinePresenterImpl).onTimelineNoteLikeClicked(
                { isLiked: Boolean, likeCount: Int, reaction: Reaction? ->
                    note.apply {
                        this.isLiked = isLiked
                        this.likeCount = likeCount
                        // The row is refreshed only if the binding still holds this same note
                        // object, since the holder may have been recycled to another note while
                        // the presenter was working.
                        if (binding.note === this) {
                            // Reassigning the same note makes the row's bindings pick up the
                            // changed like fields.
                            binding.note = this
                            if (isLiked) {
                                reaction?.also {
                                    ReactionPopupExecutor.showReaction(binding.likeIcon, this, it)
                                }
                            }
                        }
                    }
                }, note
            )
        }
    }

    // Copies the changed note's title, header image and like state onto matching items.
    fun updateNote(note: Note) {
        // Every item with the same id is updated, not only the first, and replaceItem refreshes
        // each such index.
        for ((index, data) in items.withIndex()) {
            if (data.id == note.id) {
                // The title comes from syncChangedTitle and the image from headerImageUrl, stored
                // into name and eyeCatchUrl.
                data.name = note.syncChangedTitle
                data.eyeCatchUrl = note.headerImageUrl
                data.isLiked = note.isLiked
                data.likeCount = note.likeCount

                replaceItem(index, data)
            }
        }
    }

    /**
     * Subscriptions start at construction, so updates arrive even before the adapter is attached.
     */
    init {
        disposables.add(
                GlobalRelay.noteUpdated.subscribe { value -> val note = value as? Note
                    note?.also {
                        updateNote(it)
                    }
                }
        )

        disposables.add(
                GlobalRelay.noteSynced.subscribe { value -> val note = value as? Note
                    note?.also {
                        updateNote(it)
                    }
                }
        )

        disposables.add(
                GlobalRelay.likedNoteRelay.subscribe { value -> @Suppress("UNCHECKED_CAST") val pair = value as? Pair<Note?, GlobalRelay.NotifyFrom?>
                    pair?.first?.also {
                        updateNote(it)
                    }
                }
        )

        disposables.add(
                GlobalRelay.unlikedNoteRelay.subscribe { value -> @Suppress("UNCHECKED_CAST") val pair = value as? Pair<Note?, GlobalRelay.NotifyFrom?>
                    pair?.first?.also {
                        updateNote(it)
                    }
                }
        )

        disposables.add(
            GlobalRelay.updatedUserRelay.subscribe { value -> val user = value as? User
                user?.also {
                    for ((index, data) in items.withIndex()) {
                        // A null or empty urlName is skipped, otherwise it would match every item
                        // whose user also has no urlName.
                        if (!user.urlName.isNullOrEmpty()) {
                            if (data.user?.urlName == user.urlName) {
                                // The whole User object is swapped in, not individual fields.
                                data.user = user
                                replaceItem(index, data)
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Subscriptions are made only in init, so once disposed here the adapter stays
        // unsubscribed even if attached again.
        disposables.dispose()
    }
}
