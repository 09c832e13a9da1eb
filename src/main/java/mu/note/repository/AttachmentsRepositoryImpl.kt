package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Files attached to notes. Reached through [NoteClient] with this [context]. */
class AttachmentsRepositoryImpl(val context: Context) : AttachmentsRepository
