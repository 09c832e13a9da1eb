package mu.note.repository


/** Uploaded images. */
interface ImagesRepository
