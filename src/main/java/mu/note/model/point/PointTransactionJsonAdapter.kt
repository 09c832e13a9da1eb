/*
 * Converts PointTransaction to and from JSON through Moshi's streaming API. The String and
 * nullable String adapters are each shared by two fields, so changing one field's type needs its
 * own adapter. fromJson gathers values into nullable locals in one pass and checks the required
 * ones only afterwards, while toJson emits all five keys in options order.
 */
package mu.note.model.point

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PointTransactionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointTransaction>() {
    /**
     * The index order, 0 for name through 4 for created_at, is what the when branches in fromJson
     * match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "description", "point",
        "campaign_name", "created_at")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "point")

    /**
     * 38 is 21 prefix characters, 16 for the type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PointTransaction").append(')')
    }

    override fun fromJson(reader: JsonReader): PointTransaction {
        var name: String? = null
        var description: String? = null
        var point: Int? = null
        var campaignName: String? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Each required field is guarded twice: an explicit null throws here as an
                    // unexpected null, and a key that never appears throws after the loop as a
                    // missing property.
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                }
                1 -> description = this.nullableStringAdapter.fromJson(reader)
                2 -> {
                    point = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point",
                            "point", reader)
                }
                // Shares the nullable adapter with description, and a null or absent value leaves
                // campaignName null.
                3 -> campaignName = this.nullableStringAdapter.fromJson(reader)
                4 -> {
                    createdAt = this.stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("createdAt", "created_at", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"name":"a","point":1} the loop ends normally and construction throws a
        // missing-property error naming createdAt and created_at.
        return PointTransaction(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            description = description,
            point = point ?: throw Util.missingProperty("point", "point", reader),
            campaignName = campaignName,
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
        )
    }

    /**
     * For the nullable description and campaign_name, the writer's serializeNulls setting decides
     * whether a null value keeps its key.
     */
    override fun toJson(writer: JsonWriter, value_: PointTransaction?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        this.nullableStringAdapter.toJson(writer, value_.description)
        writer.name("point")
        this.intAdapter.toJson(writer, value_.point)
        writer.name("campaign_name")
        this.nullableStringAdapter.toJson(writer, value_.campaignName)
        writer.name("created_at")
        this.stringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
