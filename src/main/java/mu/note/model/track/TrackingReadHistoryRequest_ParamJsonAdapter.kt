/*
 * Converts TrackingReadHistoryRequest.Param to and from a JSON object with snake_case keys through
 * Moshi. The constructor obtains four delegate adapters from the supplied Moshi instance, and both
 * fromJson and toJson route every field through one of them. fromJson maps each key to a field by
 * its index in options, so the when branches and the names list must stay in step. toJson writes
 * all ten keys in that same order and passes the nullable fields to the nullable adapters.
 */
package mu.note.model.track

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class TrackingReadHistoryRequest_ParamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrackingReadHistoryRequest.Param>() {
    /**
     * selectName returns a key's position in this list, so content_id is 0 and acted_at is 9.
     * Reordering the list without also changing the when branches assigns values to the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "content_id", "content_type", "creator_user_id", "custom_domain_id",
            "pro_user_id", "session_id", "user_id", "referrer", "url", "acted_at",
        )

    // Long::class.java is the primitive long class.
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "contentId")

    /**
     * This adapter is shared by every required string field. fromJson still checks its result for
     * null and throws unexpectedNull when the result is null.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contentType")

    /**
     * javaObjectType asks for the boxed Long, so the optional id fields can hold null, unlike
     * longAdapter, which uses the primitive class.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "customDomainId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "referrer")

    /**
     * Each field starts as a local null. A required key whose value reads as null fails at once
     * with unexpectedNull, while a required key that never appears fails only after the object
     * closes, with missingProperty. Optional fields stay null when absent. If a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TrackingReadHistoryRequest.Param {
        var contentId: Long? = null
        var contentType: String? = null
        var creatorUserId: Long? = null
        var customDomainId: Long? = null
        var proUserId: Long? = null
        var sessionId: String? = null
        var userId: Long? = null
        var referrer: String? = null
        var url: String? = null
        var actedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contentId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentId", "content_id", reader)
                1 -> contentType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "content_type", reader)
                2 -> creatorUserId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creatorUserId", "creator_user_id", reader)
                3 -> customDomainId = nullableLongAdapter.fromJson(reader)
                4 -> proUserId = nullableLongAdapter.fromJson(reader)
                5 -> sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "session_id", reader)
                6 -> userId = nullableLongAdapter.fromJson(reader)
                7 -> referrer = nullableStringAdapter.fromJson(reader)
                8 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                9 -> actedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actedAt", "acted_at", reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value are skipped so the
                    // reader lands on the next key; for example, an extra "foo": {"a": 1} is
                    // discarded entirely.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required fields are checked, so a
        // missing-property error is reported with the reader past the object.
        reader.endObject()
        return TrackingReadHistoryRequest.Param(
            contentId = contentId ?: throw Util.missingProperty("contentId", "content_id", reader),
            contentType = contentType ?: throw Util.missingProperty("contentType", "content_type", reader),
            creatorUserId = creatorUserId ?: throw Util.missingProperty("creatorUserId", "creator_user_id", reader),
            customDomainId = customDomainId,
            proUserId = proUserId,
            sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
            userId = userId,
            referrer = referrer,
            url = url ?: throw Util.missingProperty("url", "url", reader),
            actedAt = actedAt ?: throw Util.missingProperty("actedAt", "acted_at", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TrackingReadHistoryRequest.Param?,
    ) {
        // The method writes only a full object and has no branch that writes a JSON null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content_id")
        longAdapter.toJson(writer, value_.contentId)
        writer.name("content_type")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("creator_user_id")
        longAdapter.toJson(writer, value_.creatorUserId)
        writer.name("custom_domain_id")
        nullableLongAdapter.toJson(writer, value_.customDomainId)
        writer.name("pro_user_id")
        nullableLongAdapter.toJson(writer, value_.proUserId)
        writer.name("session_id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("user_id")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("referrer")
        nullableStringAdapter.toJson(writer, value_.referrer)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("acted_at")
        stringAdapter.toJson(writer, value_.actedAt)
        writer.endObject()
    }

    /**
     * The result is a fixed label naming the target type, and 54 only sets the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(")
        append("TrackingReadHistoryRequest.Param")
        append(')')
    }
}
