package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient

/** Tracking of screen views. Reached through [NoteClient] with this [context]. */
class TrackingRepositoryImpl(val context: Context) : TrackingRepository
