package mu.note.repository


/** Reviews of a note's content. */
interface ContentReviewsRepository
