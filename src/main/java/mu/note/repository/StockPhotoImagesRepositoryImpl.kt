package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Stock photos used in notes. Reached through [NoteClient] with this [context]. */
class StockPhotoImagesRepositoryImpl(val context: Context) : StockPhotoImagesRepository
