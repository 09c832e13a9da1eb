package mu.note.repository


/** Notes reviewed by users. */
interface UserReviewedNotesRepository
