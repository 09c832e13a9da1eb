package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Comments on notes. Reached through [NoteClient] with this [context]. */
class CommentsRepositoryImpl(val context: Context) : CommentsRepository {
}
