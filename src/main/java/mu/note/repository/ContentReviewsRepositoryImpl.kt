package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Reviews of a note's content. Reached through [NoteClient] with this [context]. */
class ContentReviewsRepositoryImpl(val context: Context) : ContentReviewsRepository
