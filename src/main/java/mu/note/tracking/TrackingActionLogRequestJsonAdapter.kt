/*
 * Reads and writes the top-level request object, whose only field is "data". Both directions hand
 * the nested object to a Data adapter that the Moshi instance supplies at construction. Reading
 * skips unknown names and throws when "data" is null or absent; writing throws on a null request.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TrackingActionLogRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TrackingActionLogRequest>() {
  public override fun fromJson(reader: JsonReader): TrackingActionLogRequest {
    var data_: TrackingActionLogRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the name in options: 0 for "data" and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "data" is detected only after the whole object has been consumed, so the error is
    // raised after endObject.
    return TrackingActionLogRequest(
      data =
          data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TrackingActionLogRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(46) { append("GeneratedJsonAdapter(TrackingActionLogRequest)") }

  /**
   * The order of names here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Properties declared below the methods are still initialized during construction, before
   * fromJson or toJson can run.
   */
  private val dataAdapter: JsonAdapter<TrackingActionLogRequest.Data> =
      moshi.adapter<TrackingActionLogRequest.Data>(TrackingActionLogRequest.Data::class.java,
      emptySet(), "data")
}
