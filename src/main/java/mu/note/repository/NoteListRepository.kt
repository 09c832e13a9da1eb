package mu.note.repository


/** Lists of the user's own notes. */
interface NoteListRepository
