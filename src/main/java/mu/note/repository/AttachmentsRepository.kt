package mu.note.repository


/** Files attached to notes. */
interface AttachmentsRepository
