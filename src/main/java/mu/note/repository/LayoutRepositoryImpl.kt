package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Sections of a magazine page. Reached through [NoteClient] with this [context]. */
class LayoutRepositoryImpl(val context: Context) : LayoutRepository
