/*
 * Converts MembershipPermission to and from a JSON object. fromJson reads kind as a string and
 * keys as a list of strings through adapters built once from Moshi, and skips unknown names. It
 * throws when either field is null or missing. toJson writes both fields in the same order.
 */
package mu.note.model.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MembershipPermissionJsonAdapter(moshi: Moshi) : JsonAdapter<MembershipPermission>() {
    private val options: JsonReader.Options = JsonReader.Options.of("kind", "keys")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "kind")
    
    /**
     * Builds the List<String> type at runtime because a plain class literal cannot carry the
     * element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "keys")
    
    override fun fromJson(reader: JsonReader): MembershipPermission {
        var kind: String? = null
        var keys: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for kind and 1 for keys, matching the options order, or -1 for
            // any other name.
            when (reader.selectName(this.options)) {
                0 -> kind = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("kind", "kind", reader)
                1 -> keys = this.listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("keys", "keys", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with only kind fails here on keys; an empty keys array is accepted as an empty
        // list.
        return MembershipPermission(
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                keys = keys ?: throw Util.missingProperty("keys", "keys", reader)
                )
    }
    
    override fun toJson(writer: JsonWriter, value_: MembershipPermission?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kind")
        this.stringAdapter.toJson(writer, value_.kind)
        writer.name("keys")
        this.listOfStringAdapter.toJson(writer, value_.keys)
        writer.endObject()
    }
    
    override fun toString(): String {
        return "GeneratedJsonAdapter(MembershipPermission)"
    }
}
