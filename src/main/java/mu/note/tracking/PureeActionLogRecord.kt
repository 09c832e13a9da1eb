/*
 * Builds the action-log record that the Moshi-generated adapter writes out under snake_case JSON
 * keys. create fills every field except contents from shared state at the moment of the call. That
 * state is the device ID, the current user's ID, the previous and current UUIDs from
 * ActionLogUUIDLogger, the previous and current activity names from ScreenViewLogger, and a UTC
 * timestamp. All fields but contents go straight to ActionLogRecord.
 */
package mu.note.tracking

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import mu.note.moshi.JsonStringify
import mu.note.service.AccountService
import mu.note.service.DeviceService

@JsonClass(generateAdapter = true)
class PureeActionLogRecord(
    @Json(name = "kind") kind: String,
    @Json(name = "tid") tid: String,
    @Json(name = "user_id") userId: Long?,

    @Json(name = "prev_uuid") prevUuid: String?,
    @Json(name = "uuid") uuid: String,
    @Json(name = "referrer") referrer: String,
    @Json(name = "url") url: String,
    @Json(name = "acted_at") actedAt: String,
    @Json(name = "contents")
    @JsonStringify val contents: ActionLogRecordContents,
) : ActionLogRecord(userId, kind, tid, uuid, prevUuid, referrer, url, actedAt) {

    companion object {
        fun create(
            actionLogKind: ActionLogKind,
            contents: ActionLogRecordContents,
        ): PureeActionLogRecord {
            val kind = actionLogKind.kind()
            val tid = DeviceService.getDeviceId()
            // userId is null when AccountService has no current user.
            val userId = AccountService.getCurrentUser()?.id
            val previousUuid = ActionLogUUIDLogger.lastUuid
            val uuid = ActionLogUUIDLogger.currentUuid
            val screenName = ScreenViewLogger.lastActivityName
            // A null or empty screen name yields an empty string rather than a bare prefix, and an
            // activity named Main becomes android-Main.
            val referrer = if (!TextUtils.isEmpty(screenName)) "android-$screenName" else ""
            val screenPath = ScreenViewLogger.currentActivityName
            val url = if (!TextUtils.isEmpty(screenPath)) "android-$screenPath" else ""
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // The timestamp has second precision in UTC with a literal Z, and Locale.US keeps its
            // digits ASCII whatever the device locale.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            dateFormat.timeZone = calendar.timeZone
            val actedAt = dateFormat.format(calendar.time)
            return PureeActionLogRecord(
                kind,
                tid,
                userId,
                previousUuid,
                uuid,
                referrer,
                url,
                actedAt,
                contents
            )
        }
    }
}
