package mu.note.net

import mu.note.tracking.TrackingActionLogRequest
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The action-log endpoint the buffered Puree output sends its records to. */
internal interface TrackingApi {

    /**
     * Both calls post to the same path; Response<Void> gives the status and leaves any body
     * unread.
     */
    @POST("v1/action_logs")
    suspend fun postActionLog(@Body request: TrackingActionLogRequest): Response<Void>

    // A read_history record (TrackingReadHistoryRequest) goes to the same log endpoint.
    @POST("v1/action_logs")
    suspend fun postReadHistory(@Body body: RequestBody): Response<Void>
}
