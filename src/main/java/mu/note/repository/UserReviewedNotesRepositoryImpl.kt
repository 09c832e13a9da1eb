package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Notes reviewed by users. Reached through [NoteClient] with this [context]. */
class UserReviewedNotesRepositoryImpl(val context: Context) : UserReviewedNotesRepository {
}
