package mu.note.repository

import android.content.Context
import mu.note.net.NoteClient
import okhttp3.RequestBody
import retrofit2.Response

/** Tracking of screen views. Reached through [NoteClient] with this [context]. */
class TrackingRepositoryImpl(val context: Context) : TrackingRepository {
    /**
     * Goes through the tracking API, not the builder client the other repositories here use.
     */
    override suspend fun postReadHistory(body: RequestBody): Response<Void> =
        NoteClient.getTrackingApi(context).postReadHistory(body)
}
