package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Linked Google and X accounts. Reached through [NoteClient] with this [context]. */
class OAuthRepositoryImpl(val context: Context) : OAuthRepository {
}
