/*
 * Reads and writes Data objects with "params" and "kind". Because kind has a default, reading
 * records in mask0 whether kind was supplied. If it was, Data's constructor is called directly.
 * Otherwise Kotlin's synthetic default-argument constructor is called by reflection with the mask,
 * so the default "action_log" applies. That constructor is looked up once and then cached in a
 * volatile field.
 */
package mu.note.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import mu.note.tracking.TrackingActionLogRequest.Data
import mu.note.tracking.TrackingActionLogRequest.Params

internal class TrackingActionLogRequest_DataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Data>() {
  public override fun fromJson(reader: JsonReader): Data {
    var params: Params? = null
    var kind: String? = null
    // All bits start set; bit 1 (value 2) stands for kind, and a set bit means "use the default".
    // Reading kind clears it: -1 and 0xfffffffd gives 0xfffffffd, which is -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          params = paramsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("params", "params",
              reader)
        }
        1 -> {
          kind = kindAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind", "kind", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When kind was read, mask0 is -3 and the direct call is taken. The cast holds because the bit
    // is cleared only after kind got a non-null value.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Data(
        params = params ?: throw Util.missingProperty("params", "params", reader),
        kind = kind as String
      )
    }
    // Reached when kind was absent and mask0 is still -1. The synthetic constructor takes params,
    // kind, the int mask and a marker; the set bit makes it substitute the default kind.
    @Suppress("UNCHECKED_CAST")
    val constructor = this.constructorRef ?: Data::class.java.getDeclaredConstructor(
        Params::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // kind is passed as null here and replaced by the default; the trailing null fills the marker
    // slot. A missing params still throws before the reflective call.
    return constructor.newInstance(
        params ?: throw Util.missingProperty("params", "params", reader),
        kind,
        mask0,
        null)
  }

  /**
   * Writing always emits both fields, including a kind that came from the default.
   */
  public override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("params")
    paramsAdapter.toJson(writer, value_.params)
    writer.name("kind")
    kindAdapter.toJson(writer, value_.kind)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(51) { append("GeneratedJsonAdapter(TrackingActionLogRequest.Data)") }

  private val options: JsonReader.Options = JsonReader.Options.of("params", "kind")

  private val paramsAdapter: JsonAdapter<Params> = moshi.adapter<Params>(Params::class.java,
      emptySet(), "params")

  private val kindAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "kind")

  /**
   * Volatile makes a constructor cached by one thread visible to others. Concurrent first calls
   * may each look it up and store an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Data>? = null
}
