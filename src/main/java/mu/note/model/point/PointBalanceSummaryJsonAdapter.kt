/*
 * Reads and writes PointBalanceSummary as a JSON object with the keys total, paid, free, reserved,
 * free_details and reserved_details. One Int adapter handles all four counts, and separate Moshi
 * list adapters handle the two detail arrays. fromJson first collects each field into a nullable
 * local, then builds the object after endObject. toJson always writes all six keys in a fixed
 * order.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PointBalanceSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<PointBalanceSummary>() {
    override fun toString(): String = "GeneratedJsonAdapter(PointBalanceSummary)"

    /**
     * The position of each name is the index that selectName returns, so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "total",
        "paid",
        "free",
        "reserved",
        "free_details",
        "reserved_details",
    )

    /**
     * Shared by all four count fields; the "total" argument is only the property name passed to
     * moshi.adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "total"
    )

    private val nullableListOfFreePointDetailAdapter: JsonAdapter<List<FreePointDetail>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FreePointDetail::class.java
            ),
            emptySet(),
            "freePointDetailList"
        )

    private val nullableListOfReservedPointDetailAdapter: JsonAdapter<List<ReservedPointDetail>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReservedPointDetail::class.java
            ),
            emptySet(),
            "reservedPointDetailList"
        )

    override fun fromJson(reader: JsonReader): PointBalanceSummary {
        // Locals start as null so that a key missing from the JSON can be told apart from one that
        // was read.
        var total: Int? = null
        var paid: Int? = null
        var free: Int? = null
        var reserved: Int? = null
        var freePointDetailList: List<FreePointDetail>? = null
        var reservedPointDetailList: List<ReservedPointDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the index of a known key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                // An explicit JSON null for a count throws at once through unexpectedNull rather
                // than falling through to the missing-property check.
                0 -> total = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "total",
                        "total",
                        reader
                    )
                1 -> paid = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "paid",
                        "paid",
                        reader
                    )
                2 -> free = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "free",
                        "free",
                        reader
                    )
                3 -> reserved = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reserved",
                        "reserved",
                        reader
                    )
                // The detail lists accept JSON null, and a missing key also leaves them null.
                4 -> {
                    freePointDetailList = nullableListOfFreePointDetailAdapter.fromJson(reader)
                }
                5 -> {
                    reservedPointDetailList = nullableListOfReservedPointDetailAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped, name and value both. Example:
                    // {"total":10,"paid":3,"free":7,"reserved":2,"extra":1} parses with "extra"
                    // ignored and both detail lists null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required count that was never seen throws missingProperty here, after the whole
        // object has been read. Example: an object without "paid" fails at this point.
        return PointBalanceSummary(
            total = total ?: throw Util.missingProperty(
                "total",
                "total",
                reader
            ),
            paid = paid ?: throw Util.missingProperty(
                "paid",
                "paid",
                reader
            ),
            free = free ?: throw Util.missingProperty(
                "free",
                "free",
                reader
            ),
            reserved = reserved ?: throw Util.missingProperty(
                "reserved",
                "reserved",
                reader
            ),
            freePointDetailList = freePointDetailList,
            reservedPointDetailList = reservedPointDetailList
        )
    }

    /**
     * Only a non-null summary can be written; a nullable value has to go through nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PointBalanceSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(
            writer,
            value_.total
        )
        writer.name("paid")
        intAdapter.toJson(
            writer,
            value_.paid
        )
        writer.name("free")
        intAdapter.toJson(
            writer,
            value_.free
        )
        writer.name("reserved")
        intAdapter.toJson(
            writer,
            value_.reserved
        )
        // The detail lists are handed to their adapters even when they are null.
        writer.name("free_details")
        nullableListOfFreePointDetailAdapter.toJson(
            writer,
            value_.freePointDetailList
        )
        writer.name("reserved_details")
        nullableListOfReservedPointDetailAdapter.toJson(
            writer,
            value_.reservedPointDetailList
        )
        writer.endObject()
    }
}
