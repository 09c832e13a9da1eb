package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Lists of the user's own notes. Reached through [NoteClient] with this [context]. */
class NoteListRepositoryImpl(val context: Context) : NoteListRepository {
}
