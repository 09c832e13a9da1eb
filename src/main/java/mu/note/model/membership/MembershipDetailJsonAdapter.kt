/*
 * Reads and writes MembershipDetail as a JSON object. fromJson walks the object, putting each
 * known field into a nullable local and skipping unknown names, then builds the model and throws
 * if any field never appeared. toJson always writes all five names in a fixed order. String and
 * boolean values go through adapters obtained once from the Moshi instance when the adapter is
 * built.
 */
package mu.note.model.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MembershipDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipDetail>() {
    /**
     * The index in this list is what selectName returns, so the when branches 0 to 4 below must
     * follow this order; for example, "key" gives 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "key", "header_image_path", "is_selected", "is_everyone_visible")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSelected")
    
    override fun fromJson(reader: JsonReader): MembershipDetail {
        var name: String? = null
        var key: String? = null
        var headerImagePath: String? = null
        var isSelected: Boolean? = null
        var isEveryoneVisible: Boolean? = null
        // Duplicate keys are allowed: a later value overwrites the earlier one.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A key that is present with a null value throws here at once, while a key that is
                // absent is only caught after endObject.
                0 -> name = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> key = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)
                2 -> headerImagePath = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("headerImagePath", "header_image_path",
                            reader)
                3 -> isSelected = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isSelected", "is_selected", reader)
                4 -> isEveryoneVisible = this.booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isEveryoneVisible", "is_everyone_visible",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field must have appeared; for example, an object holding only name and key fails on
        // headerImagePath, the first missing field checked.
        return MembershipDetail(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                headerImagePath = headerImagePath ?:
                    throw Util.missingProperty("headerImagePath", "header_image_path", reader),
                isSelected = isSelected ?:
                    throw Util.missingProperty("isSelected", "is_selected", reader),
                isEveryoneVisible = isEveryoneVisible ?:
                    throw Util.missingProperty("isEveryoneVisible", "is_everyone_visible", reader)
                )
    }
    
    override fun toJson(writer: JsonWriter, value_: MembershipDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed whatever the input order was, and every field is written, so
        // reading and then writing drops unknown keys.
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("header_image_path")
        this.stringAdapter.toJson(writer, value_.headerImagePath)
        writer.name("is_selected")
        this.booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("is_everyone_visible")
        this.booleanAdapter.toJson(writer, value_.isEveryoneVisible)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(MembershipDetail)"
    }
}
