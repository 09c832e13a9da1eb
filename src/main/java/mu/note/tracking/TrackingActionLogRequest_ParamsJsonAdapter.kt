/*
 * Reads and writes the params object, whose only field "records" is a list of records. The list
 * adapter is requested from Moshi as List<TrackingActionLogRecord>, so each element goes through
 * the adapter Moshi resolves for the record type. Unknown names are skipped, and a null or missing
 * "records" throws.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import mu.note.tracking.TrackingActionLogRequest.Params
import mu.note.tracking.TrackingActionLogRequest.TrackingActionLogRecord

internal class TrackingActionLogRequest_ParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Params>() {
  public override fun fromJson(reader: JsonReader): Params {
    var records: List<TrackingActionLogRecord>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here, but an empty array is accepted as an empty list.
        0 -> records = recordsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("records",
            "records", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Params(
      records = records ?: throw Util.missingProperty("records", "records", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Params?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("records")
    // The list adapter writes the records as a JSON array, one element at a time.
    recordsAdapter.toJson(writer, value_.records)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(53) { append("GeneratedJsonAdapter(TrackingActionLogRequest.Params)") }

  private val options: JsonReader.Options = JsonReader.Options.of("records")

  /**
   * newParameterizedType keeps the element type, which a raw List class would lose.
   */
  private val recordsAdapter: JsonAdapter<List<TrackingActionLogRecord>> =
      moshi.adapter<List<TrackingActionLogRecord>>(Types.newParameterizedType(List::class.java,
      TrackingActionLogRecord::class.java), emptySet(), "records")
}
