package mu.note.repository


/** Publishing image, movie and sound notes. */
interface EditorNotesRepository
