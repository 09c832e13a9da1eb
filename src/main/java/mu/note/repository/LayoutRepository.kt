package mu.note.repository


/** Sections of a magazine page. */
interface LayoutRepository
