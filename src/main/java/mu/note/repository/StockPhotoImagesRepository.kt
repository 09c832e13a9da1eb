package mu.note.repository


/** Stock photos used in notes. */
interface StockPhotoImagesRepository
