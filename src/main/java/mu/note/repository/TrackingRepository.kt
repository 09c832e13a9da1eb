package mu.note.repository

import okhttp3.RequestBody
import retrofit2.Response

/** Tracking of screen views. */
interface TrackingRepository {
    /**
     * Posts [body] as read history; only the status comes back, as the body is Void.
     */
    suspend fun postReadHistory(body: RequestBody): Response<Void>
}
