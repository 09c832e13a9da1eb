package mu.note.adapter.ownNote

import com.annimon.stream.IntPair
import mu.note.model.note.Note

/**
 * Predicate over (index, note) pairs that matches a note whose draftId equals the draftId of the
 * note given at construction.
 */
internal class DraftNoteListAdapterFindPositionClosure(private val note: Note) : (IntPair<Note>) -> Boolean {

    override fun invoke(value: IntPair<Note>): Boolean {
        return value.second.draftId == note.draftId
    }
}
