package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Page views and share history. Reached through [NoteClient] with this [context]. */
class StatsRepositoryImpl(val context: Context) : StatsRepository {
}
