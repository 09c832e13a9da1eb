/*
 * Reads and writes NoticeItem as a JSON object with keys type, label, enabled and description.
 * fromJson walks the object's names once, matches each against options and hands the value to the
 * sub-adapter for that field's type, then checks the required fields after endObject. toJson
 * writes the four keys in a fixed order.
 */
package mu.note.model.notice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class NoticeItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoticeItem>() {
    /**
     * The index order here is what selectName returns, so it must match the when branches in
     * fromJson: 0 type, 1 label, 2 enabled, 3 description.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "label",
            "enabled",
            "description",
        )

    /**
     * One non-null String adapter serves both type and label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "enabled",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "description",
        )

    override fun fromJson(reader: JsonReader): NoticeItem {
        // These locals start null, so a null one after the loop means its key never appeared.
        var type: String? = null
        var label: String? = null
        var enabled: Boolean? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch just reassigns its
            // local.
            when (reader.selectName(options)) {
                // An explicit JSON null for type, label or enabled throws at once; a key that is
                // absent throws later from missingProperty, during construction.
                0 ->
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)

                1 ->
                    label =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("label", "label", reader)

                2 ->
                    enabled =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("enabled", "enabled", reader)

                // A null value and an absent key both leave description null.
                3 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NoticeItem(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            description = description,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NoticeItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(32) {
            append("GeneratedJsonAdapter(NoticeItem)")
        }
}
