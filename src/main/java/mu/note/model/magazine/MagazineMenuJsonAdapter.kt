/*
 * Reads and writes MagazineMenu, which is built with a no-argument constructor and mutable
 * properties rather than constructor parameters. fromJson stores each recognized value in a local,
 * together with a flag saying that name appeared. It then creates a default MagazineMenu and
 * assigns only the flagged properties. An absent name therefore keeps the property's initializer
 * value, while an explicit JSON null still overwrites it. toJson writes all six names in a fixed
 * order.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MagazineMenuJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineMenu>() {

    /**
     * The index of each name is its branch number in fromJson, so reordering this list means
     * renumbering the branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "name", "kind", "disp_type", "note_key", "link_url")

    /**
     * Boxed Int, so id may be null or missing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by name, kind, disp_type, note_key and link_url, which are all nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): MagazineMenu {
        var id: Int? = null
        var name: String? = null
        var kind: String? = null
        var dispType: String? = null
        var noteKey: String? = null
        var linkUrl: String? = null
        // These flags separate "absent" from "present but null", because both leave the value
        // local null.
        var idSet = false
        var nameSet = false
        var kindSet = false
        var dispTypeSet = false
        var noteKeySet = false
        var linkUrlSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The flag is set even when the value read is null, so a JSON null is still
                    // assigned later.
                    id = nullableIntAdapter.fromJson(reader)
                    idSet = true
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    nameSet = true
                }
                2 -> {
                    kind = nullableStringAdapter.fromJson(reader)
                    kindSet = true
                }
                3 -> {
                    dispType = nullableStringAdapter.fromJson(reader)
                    dispTypeSet = true
                }
                4 -> {
                    noteKey = nullableStringAdapter.fromJson(reader)
                    noteKeySet = true
                }
                5 -> {
                    linkUrl = nullableStringAdapter.fromJson(reader)
                    linkUrlSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped after the name, so the loop reads the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is created first, then assigned field by field. A property whose name never
        // appeared is left as the constructor set it.
        return MagazineMenu().apply {
            // With {"id": null}, idSet is true and id is assigned null. With {}, id is not
            // touched.
            if (idSet) this.id = id
            if (nameSet) this.name = name
            if (kindSet) this.kind = kind
            if (dispTypeSet) this.dispType = dispType
            if (noteKeySet) this.noteKey = noteKey
            if (linkUrlSet) this.linkUrl = linkUrl
        }
    }

    override fun toJson(writer: JsonWriter, value_: MagazineMenu?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("kind")
        nullableStringAdapter.toJson(writer, value_.kind)
        writer.name("disp_type")
        nullableStringAdapter.toJson(writer, value_.dispType)
        writer.name("note_key")
        nullableStringAdapter.toJson(writer, value_.noteKey)
        writer.name("link_url")
        nullableStringAdapter.toJson(writer, value_.linkUrl)
        writer.endObject()
    }

    /**
     * 34 is the exact length: 21 + 12 ("MagazineMenu") + 1 characters.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("MagazineMenu").append(')')
    }
}
