/*
 * Models the action-log request body as nested Moshi-serialized classes. The top-level object
 * holds "data", which holds "params" and a "kind" that defaults to "action_log"; the params hold a
 * list of records. Each record passes most of its fields to ActionLogRecord's constructor and
 * keeps its contents as a string qualified with JsonString.
 */
package mu.note.tracking

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mu.note.moshi.JsonString

/**
 * action_log_request用のrequestクラス
 */
@JsonClass(generateAdapter = true)
internal data class TrackingActionLogRequest(
  @Json(name = "data")
  val data: Data
) {
  @JsonClass(generateAdapter = true)
  internal data class Data(
    @Json(name = "params") val params: Params,
    @Json(name = "kind") val kind: String = "action_log"
  )

  @JsonClass(generateAdapter = true)
  internal data class Params(
    @Json(name = "records") val records: List<TrackingActionLogRecord>
  )

  /**
   * Only contentsJsonString is a property declared here; the other parameters are forwarded to
   * ActionLogRecord with userId first, so that argument order differs from this parameter list.
   */
  @JsonClass(generateAdapter = true)
  internal class TrackingActionLogRecord(
    @Json(name = "kind") kind: String,
    @Json(name = "tid") tid: String,
    @Json(name = "user_id") userId: Long?,
    @Json(name = "uuid") uuid: String,
    @Json(name = "prev_uuid") prevUuid: String?,
    @Json(name = "referrer") referrer: String,
    @Json(name = "url") url: String,
    @Json(name = "acted_at") actedAt: String,
    @Json(name = "contents") @JsonString val contentsJsonString: String
  ) : ActionLogRecord(userId, kind, tid, uuid, prevUuid, referrer, url, actedAt)
}
