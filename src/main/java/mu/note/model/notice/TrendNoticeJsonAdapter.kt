/*
 * Reads and writes TrendNotice as a JSON object with five nullable string keys, all handled by one
 * shared adapter. fromJson records in a bitmask which keys appeared. It uses that mask to choose
 * the plain constructor or a cached reflective one that applies defaults. toJson writes all five
 * keys in the order of the options list.
 */
package mu.note.model.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrendNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrendNotice>() {
    /**
     * Each key's index here is its branch number and mask bit in fromJson; for example, start_at
     * is 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "text", "url", "start_at", "end_at")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * Looked up on first need and cached; concurrent first calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TrendNotice>? = null
    override fun fromJson(reader: JsonReader): TrendNotice {
        var key: String? = null
        var text: String? = null
        var url: String? = null
        var startAt: String? = null
        var endAt: String? = null
        // Bit i still set means key i was absent, and that parameter keeps its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    startAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    endAt = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has exactly the low five bits cleared, so all five keys appeared. If only
        // text and url came, the mask is 0xfffffff9 and the reflective constructor runs instead.
        return if (mask0 == 0xffffffe0.toInt()) {
            TrendNotice(
                key = key,
                text = text,
                url = url,
                startAt = startAt,
                endAt = endAt,
            )
        } else {
            val localConstructor: Constructor<TrendNotice> = this.constructorRef ?:
                TrendNotice::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Set bits make this constructor use declared defaults, which are null for every
            // TrendNotice field, so the result equals the plain call; the trailing null fills the
            // marker parameter.
            localConstructor.newInstance(
                key,
                text,
                url,
                startAt,
                endAt,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrendNotice?) {
        if (value_ == null) {
            // A null notice is rejected here; writing JSON null must be done by a wrapping
            // adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("start_at")
        nullableStringAdapter.toJson(writer, value_.startAt)
        writer.name("end_at")
        nullableStringAdapter.toJson(writer, value_.endAt)
        writer.endObject()
    }

    /**
     * 33 is the exact length of GeneratedJsonAdapter(TrendNotice).
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TrendNotice").append(')')
    }
}
