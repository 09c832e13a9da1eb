/*
 * Reads and writes PointBalanceResponse, whose single point_balance key holds a nested object
 * handed to the PointBalance adapter that Moshi supplies. Any other key is skipped. A missing or
 * null point_balance throws, so a parsed response never lacks a balance.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointBalanceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointBalanceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point_balance")

    /**
     * Resolved from moshi at construction, so the nested object uses whatever adapter that Moshi
     * instance provides for PointBalance.
     */
    private val pointBalanceAdapter: JsonAdapter<PointBalance> =
        moshi.adapter<PointBalance>(PointBalance::class.java, emptySet(), "pointBalance")

    override fun fromJson(reader: JsonReader): PointBalanceResponse {
        var pointBalance: PointBalance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws with both the Kotlin name pointBalance and the JSON name
                // point_balance in the error.
                0 -> pointBalance =
                    pointBalanceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointBalance",
                        "point_balance", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PointBalanceResponse(
            pointBalance = pointBalance ?: throw Util.missingProperty("pointBalance",
                "point_balance", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointBalanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point_balance")
        pointBalanceAdapter.toJson(writer, value_.pointBalance)
        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the
     * paren.
     */
    override fun toString(): String = buildString (42) {
        append("GeneratedJsonAdapter(").append("PointBalanceResponse").append(')')
    }
}
