package mu.note.adapter.ownNote

import com.annimon.stream.IntPair
import mu.note.model.note.Note

/**
 * Function that maps an (index, note) pair to its index, returned as a nullable Int.
 */
internal object DraftNoteListAdapterFindPositionClosure2 : (IntPair<Note>) -> Int? {

    override fun invoke(value: IntPair<Note>): Int? {
        return value.first
    }
}
