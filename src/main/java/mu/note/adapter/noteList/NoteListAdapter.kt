/*
 * Binds notes to the standard note row and wires taps either straight to the list callback or to
 * NoteClickListener and NoteActionClickListener instances built from this adapter, the note and an
 * integer kind. Rows are either LOADING, as reported by isLoadingPosition, or NOTE_LIST. Helpers
 * after the bindings find notes by key and replace, update or remove them through the base
 * adapter's item methods. Because the class is open, subclasses can add rows, such as a header, by
 * overriding the view-type and holder methods.
 */
package mu.note.adapter.noteList

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import mu.note.loadUserAvatar
import mu.note.R
import mu.note.adapter.ItemViewType
import mu.note.adapter.LoadingAdapter
import mu.note.databinding.RowNoteComponentBinding
import mu.note.model.creator.User
import mu.note.model.note.Note
import mu.note.presentation.comment.CommentListActivity
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.util.GlideUtil
import mu.note.util.VisibilityUtil
import mu.note.widget.BindingHolder

/**
 * Adapter for [Note] list.
 *
 * @property noteListCallback Note list adapter callback.
 * @property creatorCallback Creator note list adapter callback.
 */
open class NoteListAdapter(
    val noteListCallback: NoteListAdapterCallback,
    val creatorCallback: CreatorNoteListAdapterCallback?
) : LoadingAdapter<Note>() {

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        val note = getItemOrNull(position) ?: return
        with(holder.binding as RowNoteComponentBinding) {
            this.note = note

            // Talk notes show the header image only when they have one, and all other notes always
            // show it; for example, a talk note with hasHeaderImage false gets GONE, while a
            // regular note stays visible.
            headerImage.visibility = VisibilityUtil.visibleOrGone(if (note.isTalkNote) note.hasHeaderImage else true)
            root.setOnClickListener {
                // The second argument is the row's position.
                noteListCallback.onNoteReactionChanged(note, position)
            }
            // 投稿者クリック時
            userNameView.setOnClickListener {
                note.user?.let { user ->
                    noteListCallback.onUserClicked(user)
                }
            }
            // The callbacks' bodies sit under other names (see NoteActionClickListener, NoteMenuItemClickListener):
            // onNoteReactionChanged opens the note, onNoteMenuClicked likes it, kind 5 is the row menu.
            titleView.setOnClickListener(NoteClickListener(this@NoteListAdapter, note, position, 1))
            // 本文クリック時
            noteImage.setOnClickListener(NoteClickListener(this@NoteListAdapter, note, position, 1))
            // スキ
            likeIcon.setOnClickListener(NoteActionClickListener(this@NoteListAdapter, note, 2))
            // Opens the comment list for this note by its key, without going through the callback.
            commentIcon.setOnClickListener {
                it.context.startActivity(CommentListActivity.createIntent(it.context, note.key))
            }
            // The menu is shown only for notes that are editable or recommended.
            menuIcon.visibility = VisibilityUtil.visibleOrGone(note.isEditable() || note.isRecommend)
            menuIcon.setOnClickListener(NoteActionClickListener(this@NoteListAdapter, note, 5))

            // A reviewer takes precedence over a magazine source.
            if (note.hasReviewer) {
                // Clears the tint that the magazine branch below sets, since a recycled row may
                // still carry it, before the reviewer's avatar is loaded.
                recommendIcon.clearColorFilter()
                loadUserAvatar(recommendIcon, note.reviewer?.userProfileImagePath)
                reviewerNameView.text = reviewerNameView.context.getString(
                    R.string.recommended_timeline_note_from_reviewer,
                    note.reviewer?.nickName
                )

                val reviewerClickListener = View.OnClickListener {
                    // Both the reviewer's avatar and the reviewer's name report the note itself,
                    // not the reviewer.
                    noteListCallback.onNoteClicked(note)
                }
                recommendIcon.setOnClickListener(reviewerClickListener)
                reviewerNameView.setOnClickListener(reviewerClickListener)
            } else if (note.isNoteFromMagazine()) {
                GlideUtil.getRequestManager(recommendIcon.context)?.load(R.drawable.ic_magazine_small)
                    ?.dontAnimate()
                    ?.circleCrop()
                    ?.into(recommendIcon)

                // SRC_IN paints the loaded magazine icon in the clickable text color.
                recommendIcon.setColorFilter(
                    ContextCompat.getColor(recommendIcon.context, R.color.text_clickable), PorterDuff.Mode.SRC_IN
                )

                reviewerNameView.text = reviewerNameView.context.getString(
                    R.string.timeline_note_from_magazine,
                    note.magazine?.name
                )

                val reviewerClickListener = NoteActionClickListener(this@NoteListAdapter, note, 7)
                recommendIcon.setOnClickListener(reviewerClickListener)
                reviewerNameView.setOnClickListener(reviewerClickListener)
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
                resId = R.layout.row_note_component
            )
        } else {
            // Non-note types, such as the loading row, go to the base adapter's holder creation.
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLoadingPosition(position)) {
            ItemViewType.LOADING.value
        } else {
            ItemViewType.NOTE_LIST.value
        }
    }

    /**
     * Note list adapter callback.
     */
    interface NoteListAdapterCallback {
        fun onNoteClicked(note: Note)

        fun onNoteMenuClicked(target: View, note: Note)

        fun onNoteReactionChanged(note: Note, reaction: Int)

        fun onNoteShared(note: Note, provider: Provider)

        fun onUserClicked(user: User)

        fun onNoteLikeToggled(note: Note)

        fun onNoteCommented(note: Note)

        fun onNoteReported(note: Note)

        fun onNoteRemoved(note: Note)
    }

    /**
     * Creator note list adapter callback.
     */
    interface CreatorNoteListAdapterCallback {
        fun onNoteEdited(note: Note)

        fun onNoteDeleted(note: Note)

        fun onNotePinned(note: Note)

        fun onNoteHidden(note: Note)

        fun onNotePublished(note: Note)

        fun onNoteArchived(note: Note)
    }

    /**
     * Remove [Note] at index of items.
     *
     * @param note Remove [Note].
     */
    fun removeNote(note: Note) {
        // A note whose key is not in the list is ignored.
        indexOfNote(note)?.let {
            removeItemAt(it)
        }
    }

    /**
     * Finds note's index in adapter items list.
     *
     * @param note Target [Note].
     *
     * @return index of items matching [Note.key]
     */
    fun indexOfNote(note: Note?): Int? {
        // Matches by key, so another instance of the same note is still found.
        val position = items.indexOfFirst {
            it.key == note?.key
        }
        // Returning null instead of -1 lets callers chain ?.let and skip notes that are not in the
        // list.
        return if (position == -1) null else position
    }

    /**
     * Update note to adapter items.
     *
     * @param note Updated [Note].
     */
    fun updateNote(note: Note) {
        indexOfNote(note)?.let {
            // Replaces the stored item at the same position with the given instance.
            setItem(it, note)
        }
    }

    /**
     * Update user to adapter items.
     *
     * @param user Updated [User].
     */
    fun updateUser(user: User) {
        // Every note by this user is updated, not just the first; for example, three notes by one
        // author each receive the new user and are redrawn through setItem.
        items.forEachIndexed { index, note ->
            if (note.user?.id == user.id) {
                note.user = user
                setItem(index, note)
            }
        }
    }
}
