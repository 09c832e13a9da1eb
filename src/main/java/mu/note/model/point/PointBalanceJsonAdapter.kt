/*
 * Reads and writes PointBalance as a JSON object with Moshi. fromJson collects total, paid and
 * free in nullable locals and skips unknown keys. After endObject it requires each of the three to
 * have been set. toJson writes the three keys in a fixed order. Duplicate keys are not rejected:
 * the last value read wins.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointBalanceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointBalance>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total",
            "paid", "free")

    /**
     * One adapter is shared by total, paid and free, since all three have the same type and no
     * qualifiers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "total")

    override fun fromJson(reader: JsonReader): PointBalance {
        var total: Int? = null
        var paid: Int? = null
        var free: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull at once, naming the field, rather than leaving
                // the local unset.
                0 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                "total", reader)
                1 -> paid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid",
                "paid", reader)
                2 -> free = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free",
                "free", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each ?: throws missingProperty for the first absent key, checked in the order total,
        // paid, free; e.g. {"total":5} fails on paid.
        return PointBalance(
                total = total ?: throw Util.missingProperty("total", "total", reader),
                paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
                free = free ?: throw Util.missingProperty("free", "free", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointBalance?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("paid")
        intAdapter.toJson(writer, value_.paid)
        writer.name("free")
        intAdapter.toJson(writer, value_.free)
        writer.endObject()
    }

    override fun toString(): String = buildString (34) {
        append("GeneratedJsonAdapter(").append("PointBalance").append(')')
    }
}
