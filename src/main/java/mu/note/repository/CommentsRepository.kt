package mu.note.repository


/** Comments on notes. */
interface CommentsRepository
