package mu.note.presentation.timeline.fragment

import mu.note.model.note.Note
import mu.note.model.reaction.Reaction
import mu.note.notification.GlobalRelay

// Applies the like or unlike to the note and redraws the section holding it.
internal class AllTimelinePresenterImplOnTimelineNoteLikeClickedApiCallbackClosure(
    private val willLike: Boolean,
    private val note: Note,
    private val refresh: Function3<Int, Note, List<Note>, Unit>,
    private val presenter: AllTimelinePresenterImpl,
) : (Boolean, Reaction?, Throwable?) -> Unit {
    override fun invoke(success: Boolean, reaction: Reaction?, exception: Throwable?) {
        if (!presenter.view.isFragmentActive()) {
            return
        }
        if (!success) {
            exception?.let { presenter.view.showError(it) }
            return
        }
        note.isLiked = willLike
        note.likeCount = if (willLike) note.likeCount + 1 else (note.likeCount - 1).coerceAtLeast(0)
        if (willLike) {
            GlobalRelay.likedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
        } else {
            GlobalRelay.unlikedNoteRelay.accept(Pair(note, GlobalRelay.NotifyFrom.APP))
        }
        presenter.viewModel.notes.value?.items?.forEachIndexed { position, section ->
            val notes = section.noteList ?: return@forEachIndexed
            if (notes.any { it.key == note.key }) {
                refresh(position, note, notes)
            }
        }
    }
}
