/*
 * Binds notes to interest-style rows with an optional thumbnail card and routes each tap to the
 * presenter passed in. The constructor argument is stored under the callback interface type and
 * cast back to PagerNoteListPresenterImpl at each tap. A tap on the note image goes through
 * likeNote, which asks the presenter for a like change and, once it answers, updates the note and
 * redraws the row only if the row still shows that note. Rows are either LOADING, as reported by
 * isLoadingPosition, or NOTE_LIST.
 */
package mu.note.adapter.noteList

import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.LoadingAdapter
import mu.note.databinding.RowInterestNoteBinding
import mu.note.model.image.ImageRatio
import mu.note.model.note.Note
import mu.note.presentation.pager.PagerNoteListPresenterImpl
import mu.note.util.GlideUtil
import mu.note.util.ReactionPopupExecutor
import mu.note.widget.BindingHolder

/**
 * Adapter for [Note] list.
 *
 * @property callback Note list adapter callback.
 */
class InterestNoteListAdapter(
    callback: PagerNoteListPresenterImpl
) : LoadingAdapter<Note>() {

    val callback: InterestNoteListAdapterCallback = callback

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // Positions without an item leave the row unbound.
        val note = getItemOrNull(position) ?: return
        with(holder.binding as RowInterestNoteBinding) {
            setNote(note)
            // Passes the bound position as the second argument of onNoteReactionChanged.
            root.setOnClickListener {
                (callback as PagerNoteListPresenterImpl).onNoteReactionChanged(note, position)
            }

            // The card is shown only for non-talk notes with a non-blank image URL; otherwise it
            // is hidden, so a recycled row does not keep a previous note's card.
            if (note.timelineImageUrl.isNotBlank() && !note.isTalkNote) {
                headerCard.isVisible = true
                // A null request manager skips the whole load through the ?. chain. Otherwise the
                // image is resized to the thumbnail ratio's width and height, center-cropped,
                // shown with a placeholder while loading, and drawn into menuIcon.
                GlideUtil.getRequestManager(root.context)?.load(note.timelineImageUrl)
                    ?.dontAnimate()
                    ?.placeholder(R.drawable.ic_note_empty)
                    ?.centerCrop()
                    ?.apply(
                        RequestOptions.overrideOf(
                            ImageRatio.Thumbnail.width,
                            ImageRatio.Thumbnail.height
                        )
                    )
                    ?.listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide go on to set the image on the target as
                            // usual.
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide apply its normal failure handling to the
                            // target.
                            return false
                        }
                    })?.into(menuIcon)
            } else {
                headerCard.isVisible = false
            }

            userImage.setOnClickListener {
                // Nothing happens when the note has no user; the name view below behaves the same
                // way.
                note.user?.let { user ->
                    (callback as PagerNoteListPresenterImpl).onUserClicked(user)
                }
            }

            userNameView.setOnClickListener {
                note.user?.let { user ->
                    (callback as PagerNoteListPresenterImpl).onUserClicked(user)
                }
            }

            noteImage.setOnClickListener {
                // The binding is passed so that the answer can redraw this row.
                likeNote(this@InterestNoteListAdapter, note, this)
            }

            likeIcon.setOnClickListener {
                (callback as PagerNoteListPresenterImpl).onNoteLikeToggled(note)
            }

            // ・・・ボタン
            val ownNote = note.isOwnNote()
            // ownNote is read once at bind time: own notes open the menu anchored at the tapped
            // view, and other notes are reported.
            shareIcon.setOnClickListener {
                if (ownNote) {
                    (callback as PagerNoteListPresenterImpl).onNoteMenuClicked(it, note)
                } else {
                    (callback as PagerNoteListPresenterImpl).onNoteReported(note)
                }
            }
        }
    }

    override fun onCreateItemViewHolder(
        parent: RecyclerView,
        viewType: Int
    ): BindingHolder<ViewDataBinding> {
        return if (viewType == ItemViewType.NOTE_LIST.value) {
            BindingHolder(
                context = parent.context,
                parent = parent,
                resId = R.layout.row_interest_note
            )
        } else {
            // getItemViewType returns only LOADING or NOTE_LIST, so this branch builds the loading
            // row through the adapter's general onCreateViewHolder.
            onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoadingPosition(position)) {
            ItemViewType.LOADING.value
        } else {
            ItemViewType.NOTE_LIST.value
        }
    }

    companion object {
        /**
         * Requests a like change for the note; the presenter answers through the lambda with the
         * new liked state, the like count and an optional reaction.
         */
        fun likeNote(
            adapter: InterestNoteListAdapter,
            note: Note,
            binding: RowInterestNoteBinding
        ) {
            (adapter.callback as PagerNoteListPresenterImpl).onNoteLikeChangeSelected(
                callback = { isLiked, likeCount, reaction ->
                    note.let {
                        // The note's fields are updated even when the row has moved on to another
                        // note, so the new state shows on the next bind.
                        it.isLiked = isLiked
                        it.likeCount = likeCount
                        // Identity check: a recycled binding may now hold a different note, and
                        // redrawing it with this one would show the wrong content in that row.
                        if (binding.mNote === it) {
                            binding.setNote(it)
                            // The popup appears only on a like that comes with a reaction, and it
                            // is anchored to the note image.
                            if (isLiked && reaction != null) {
                                ReactionPopupExecutor.showReaction(
                                    connectedAnchor = binding.noteImage,
                                    note = it,
                                    reaction = reaction
                                )
                            }
                        }
                    }
                },
                note = note
            )
        }
    }

    /**
     * Note list adapter callback.
     */
    interface InterestNoteListAdapterCallback
}
