/*
 * Builds the JSON body for a read-history tracking event that records a visit to a creator's top
 * page or a magazine's top page. Each companion factory makes a fresh instance and fills its
 * single mutable data field through the matching private setup overload. It then serializes that
 * same instance with the Moshi instance from NoteMoshi into an application/json body. Setup must
 * run before createRequestBody, since data stays null until then, and the event time is stamped in
 * UTC during setup rather than when the body is sent.
 */
package mu.note.model.track

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.moshi.NoteMoshi

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 閲覧履歴の送信
 * {
 *     data: {
 *         kind: "read_history",
 *         params: {
 *             acted_at: "2022-07-06T04:22:57Z",
 *             content_id: 1188,
 *             content_type: "creator",
 *             creator_user_id: 1188,
 *             custom_domain_id: null,
 *             pro_user_id: null,
 *             referrer: "...",
 *             session_id: "b4782aee-c1d0-4eda-a412-102f81f4f028",
 *             url: "...",
 *             user_id: null
 *         }
 *     }
 * }
 */
@JsonClass(generateAdapter = true)
class TrackingReadHistoryRequest {
    companion object {
        private const val KIND_READ_HISTORY = "read_history"
        private const val CONTENT_TYPE_CREATOR = "creator"
        private const val CONTENT_TYPE_MAGAZINE = "magazine"

        /**
         * Creator page event: the user's id fills both content_id and creator_user_id, and
         * content_type is creator.
         */
        fun generateCreatorTopRequest(
            user: User,
            uuid: String,
            currentUserId: Long?,
            referrer: String?,
            fullyQualifiedDomainName: String
        ): RequestBody = TrackingReadHistoryRequest().apply {
            setup(
                user,
                uuid,
                currentUserId,
                referrer,
                fullyQualifiedDomainName
            )
        }.createRequestBody()

        /**
         * Magazine page event: content_id is the magazine's id, while creator_user_id and
         * pro_user_id come from the magazine's owning user.
         */
        fun generateMagazineTopRequest(
            magazine: Magazine,
            uuid: String,
            currentUserId: Long?,
            referrer: String?,
            fullyQualifiedDomainName: String
        ): RequestBody = TrackingReadHistoryRequest().apply {
            setup(
                magazine,
                uuid,
                currentUserId,
                referrer,
                fullyQualifiedDomainName
            )
        }.createRequestBody()
    }

    /**
     * This is the only serialized field, so the output has a single top-level data key; it is null
     * until a setup overload assigns it.
     */
    @Json(name = "data")
    var data: Data? = null

    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "kind")
        val kind: String,
        @Json(name = "params")
        val params: Param
    )

    /**
     * The setup overloads fill the non-null ids with 0 when the source id is missing, and pass the
     * nullable fields through as they are.
     */
    @JsonClass(generateAdapter = true)
    data class Param(
        @Json(name = "content_id")
        val contentId: Long,
        @Json(name = "content_type")
        val contentType: String,
        @Json(name = "creator_user_id")
        val creatorUserId: Long,
        @Json(name = "custom_domain_id")
        val customDomainId: Long?,
        @Json(name = "pro_user_id")
        val proUserId: Long?,
        @Json(name = "session_id")
        val sessionId: String,
        @Json(name = "user_id")
        val userId: Long?,
        @Json(name = "referrer")
        val referrer: String?,
        @Json(name = "url")
        val url: String,
        @Json(name = "acted_at")
        val actedAt: String
    )

    private fun setup(
        user: User,
        uuid: String,
        currentUserId: Long?,
        referrer: String?,
        fullyQualifiedDomainName: String
    ) {
        /**
         * A user with a null id gives 0 for both ids instead of failing; with id 1188, both
         * content_id and creator_user_id are 1188.
         */
        data = Data(
            KIND_READ_HISTORY,
            Param(
                contentId = user.id ?: 0,
                contentType = CONTENT_TYPE_CREATOR,
                creatorUserId = user.id ?: 0,
                customDomainId = user.customDomain?.id,
                proUserId = user.proUserId,
                sessionId = uuid,
                userId = currentUserId,
                referrer = referrer,
                url = user.generateUserUrl(fullyQualifiedDomainName),
                actedAt = actedAt()
            )
        )
    }

    private fun setup(
        magazine: Magazine,
        uuid: String,
        currentUserId: Long?,
        referrer: String?,
        fullyQualifiedDomainName: String
    ) {
        // A magazine with no user gives creator_user_id 0 and a null pro_user_id, and a null
        // magazine id gives content_id 0.
        data = Data(
            KIND_READ_HISTORY,
            Param(
                contentId = magazine.id ?: 0,
                contentType = CONTENT_TYPE_MAGAZINE,
                creatorUserId = magazine.user?.id ?: 0,
                customDomainId = magazine.customDomain?.id,
                proUserId = magazine.user?.proUserId,
                sessionId = uuid,
                userId = currentUserId,
                referrer = referrer,
                url = magazine.generateMagazineTopUrl(fullyQualifiedDomainName),
                actedAt = actedAt()
            )
        )
    }

    /**
     * Formats the current instant to whole seconds with a literal Z suffix, for example
     * 2022-07-06T04:22:57Z; each call creates a new formatter.
     */
    private fun actedAt(): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        // The formatter must also use UTC, or it would print device local time while still
        // appending Z.
        dateFormat.timeZone = calendar.timeZone
        return dateFormat.format(calendar.time)
    }

    /**
     * Serializes this whole object through its own adapter, so the output is wrapped as {"data":
     * {...}}, and labels the body as UTF-8 JSON.
     */
    private fun createRequestBody(): RequestBody = NoteMoshi.moshi()
        .adapter(TrackingReadHistoryRequest::class.java)
        .toJson(this)
        .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())

}
