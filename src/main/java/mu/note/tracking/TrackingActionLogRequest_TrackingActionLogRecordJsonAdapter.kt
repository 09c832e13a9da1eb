/*
 * Converts one action-log record to and from a JSON object with nine fields. Reading collects each
 * field into a nullable local and then builds the record, throwing for any required field that was
 * JSON null or absent; only user_id and prev_uuid may be null or missing. Writing emits all nine
 * names in a fixed order. Four adapters come from Moshi: one string adapter shared by the seven
 * required strings, a nullable Long adapter, a nullable String adapter, and a JsonString-qualified
 * String adapter for contents.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import mu.note.moshi.JsonString
import mu.note.tracking.TrackingActionLogRequest.TrackingActionLogRecord

internal class TrackingActionLogRequest_TrackingActionLogRecordJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackingActionLogRecord>() {
  public override fun fromJson(reader: JsonReader): TrackingActionLogRecord {
    var kind: String? = null
    var tid: String? = null
    var userId: Long? = null
    var uuid: String? = null
    var prevUuid: String? = null
    var referrer: String? = null
    var url: String? = null
    var actedAt: String? = null
    var contents: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers follow the order of names in options. A repeated key overwrites the
      // earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind",
            reader)
        1 -> tid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tid", "tid", reader)
        // There is no null check, so {"user_id":null} and a missing user_id both leave userId
        // null.
        2 -> userId = longAdapter.fromJson(reader)
        3 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid",
            reader)
        // Like userId, prev_uuid may be JSON null or absent and ends up null.
        4 -> prevUuid = prevUuidAdapter.fromJson(reader)
        5 -> referrer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("referrer",
            "referrer", reader)
        6 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        7 -> actedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actedAt",
            "acted_at", reader)
        // contents is read by the adapter Moshi has for the JsonString qualifier, and it must
        // produce a non-null string.
        8 -> contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsJsonString",
            "contents", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so when several are missing, only the first
    // one (kind before tid, and so on) is reported.
    return TrackingActionLogRecord(
      kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
      tid = tid ?: throw Util.missingProperty("tid", "tid", reader),
      userId = userId,
      uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
      prevUuid = prevUuid,
      referrer = referrer ?: throw Util.missingProperty("referrer", "referrer", reader),
      url = url ?: throw Util.missingProperty("url", "url", reader),
      actedAt = actedAt ?: throw Util.missingProperty("actedAt", "acted_at", reader),
      contentsJsonString = contents ?: throw Util.missingProperty("contentsJsonString", "contents",
          reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrackingActionLogRecord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("tid")
    stringAdapter.toJson(writer, value_.tid)
    writer.name("user_id")
    // Whether a null user_id appears in the output depends on the writer's serializeNulls setting.
    longAdapter.toJson(writer, value_.userId)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("prev_uuid")
    prevUuidAdapter.toJson(writer, value_.prevUuid)
    writer.name("referrer")
    stringAdapter.toJson(writer, value_.referrer)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("acted_at")
    stringAdapter.toJson(writer, value_.actedAt)
    writer.name("contents")
    // contents is written back through the same qualified adapter that read it.
    contentsAdapter.toJson(writer, value_.contentsJsonString)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(70) {
        append("GeneratedJsonAdapter(TrackingActionLogRequest.TrackingActionLogRecord)")
      }

  private val options: JsonReader.Options = JsonReader.Options.of("kind", "tid", "user_id", "uuid",
      "prev_uuid", "referrer", "url", "acted_at", "contents")

  /**
   * One adapter serves all seven required string fields; the "kind" argument is only the field
   * name given to the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "kind")

  /**
   * javaObjectType asks for boxed Long, so a null user id can be represented.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "userId")

  private val prevUuidAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "prevUuid")

  /**
   * The JsonString() instance in the annotation set makes Moshi choose the adapter registered for
   * that qualifier rather than the plain string adapter.
   */
  private val contentsAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, setOf(JsonString()), "contentsJsonString")
}
