package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Uploaded images. Reached through [NoteClient] with this [context]. */
class ImagesRepositoryImpl(val context: Context) : ImagesRepository
