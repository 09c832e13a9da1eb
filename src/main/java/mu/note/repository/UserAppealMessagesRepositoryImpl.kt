package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Thank-you messages. Reached through [NoteClient] with this [context]. */
class UserAppealMessagesRepositoryImpl(val context: Context) : UserAppealMessagesRepository
