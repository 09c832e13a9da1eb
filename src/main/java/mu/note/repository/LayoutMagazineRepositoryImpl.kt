package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** The layout of a magazine page. Reached through [NoteClient] with this [context]. */
class LayoutMagazineRepositoryImpl(val context: Context) : LayoutMagazineRepository
