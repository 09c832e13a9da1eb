package mu.note.repository


/** Membership board posts. */
interface BoardPostsRepository
