package mu.note.repository


/** The layout of a magazine page. */
interface LayoutMagazineRepository
