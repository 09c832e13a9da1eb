/*
 * Reads and writes PointRewardResponse with Moshi, passing the integer to Moshi's Int adapter and
 * the optional detail to a nullable PointBalance adapter. fromJson matches each key against the
 * options table, requires reward_point and accepts an absent or null point_consumption_detail;
 * toJson writes both keys in options order.
 */
package mu.note.model.point

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PointRewardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointRewardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reward_point",
        "point_consumption_detail")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "rewardPoint")

    private val nullablePointBalanceAdapter: JsonAdapter<PointBalance?> =
        moshi.adapter<PointBalance?>(PointBalance::class.java, emptySet(), "pointConsumptionDetail")

    /**
     * 41 is the exact length: 21 for the prefix, 19 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PointRewardResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PointRewardResponse {
        // Boxed Int so that null can mean the key was never seen, which is checked after the loop
        // rather than inside it.
        var rewardPoint: Int? = null
        var pointConsumptionDetail: PointBalance? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws immediately instead of defaulting to 0.
                    rewardPoint = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardPoint",
                            "reward_point", reader)
                }
                1 -> pointConsumptionDetail = this.nullablePointBalanceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value leaves the reader at the next key, so
                    // unknown fields are ignored rather than failing the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PointRewardResponse(
            rewardPoint = rewardPoint ?: throw Util.missingProperty("rewardPoint",
                "reward_point", reader),
            pointConsumptionDetail = pointConsumptionDetail,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointRewardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reward_point")
        this.intAdapter.toJson(writer, value_.rewardPoint)
        writer.name("point_consumption_detail")
        this.nullablePointBalanceAdapter.toJson(writer, value_.pointConsumptionDetail)
        writer.endObject()
    }
}
