/*
 * Reads and writes PointBalanceSummaryResponse as a JSON object with a single
 * point_balance_summary key. The nested object is delegated to Moshi's adapter for
 * PointBalanceSummary, so any missing or null count inside it fails there first.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointBalanceSummaryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PointBalanceSummaryResponse>() {
    override fun toString(): String = "GeneratedJsonAdapter(PointBalanceSummaryResponse)"

    /**
     * Index 0 in the when below refers to this single name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("point_balance_summary")

    private val pointBalanceSummaryAdapter: JsonAdapter<PointBalanceSummary> = moshi.adapter(
        PointBalanceSummary::class.java,
        emptySet(),
        "pointBalanceSummary",
    )

    /**
     * Returns a response only when point_balance_summary is present and non-null; any other keys
     * are skipped.
     */
    override fun fromJson(reader: JsonReader): PointBalanceSummaryResponse {
        var pointBalanceSummary: PointBalanceSummary? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null summary throws here, naming both the Kotlin property and the
                // JSON key.
                0 -> pointBalanceSummary = pointBalanceSummaryAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pointBalanceSummary",
                        "point_balance_summary",
                        reader
                    )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws missingProperty if the key never appeared in the object.
        return PointBalanceSummaryResponse(
            pointBalanceSummary = pointBalanceSummary ?: throw Util.missingProperty(
                "pointBalanceSummary",
                "point_balance_summary",
                reader
            ),
        )
    }

    /**
     * The value must be non-null; the summary is written through the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PointBalanceSummaryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point_balance_summary")
        this.pointBalanceSummaryAdapter.toJson(
            writer,
            value_.pointBalanceSummary,
        )
        writer.endObject()
    }
}
