package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Membership board posts. Reached through [NoteClient] with this [context]. */
class BoardPostsRepositoryImpl(val context: Context) : BoardPostsRepository
