/*
 * Converts WordWarningContent to and from JSON with Moshi. It gets one adapter per field type from
 * the given Moshi instance and reuses them across calls. fromJson gathers each known key into a
 * local, skips unknown keys and builds the data class at the end. toJson writes all nine keys in a
 * fixed order.
 */
package mu.note.model.wordWarning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WordWarningContentJsonAdapter(moshi: Moshi) : JsonAdapter<WordWarningContent>() {

    /**
     * A name's position in this list is the index matched in fromJson's when, so adding or
     * reordering names means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iconType", "title",
            "description", "descriptionAst", "buttonLabel", "buttonUrl", "word", "excludedUsers",
            "level")

    /**
     * This one nullable String adapter serves all seven String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "iconType")

    private val nullableHastContentAdapter: JsonAdapter<HastContent?> =
            moshi.adapter(HastContent::class.java, emptySet(), "descriptionAst")

    /**
     * javaObjectType gives java.lang.Integer, because a list's element type must be a boxed type.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "excludedUsers")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("WordWarningContent").append(')')
    }

    /**
     * A field missing from the JSON stays null, so an empty object yields an instance with every
     * field null.
     */
    override fun fromJson(reader: JsonReader): WordWarningContent {
        var iconType: String? = null
        var title: String? = null
        var description: String? = null
        var descriptionAst: HastContent? = null
        var buttonLabel: String? = null
        var buttonUrl: String? = null
        var word: String? = null
        var excludedUsers: List<Int>? = null
        var level: String? = null
        reader.beginObject()
        // selectName returns a known key's index in options, or -1 for a key not in the list.
        while (reader.hasNext())  when (reader.selectName(options)) {
            0 -> iconType = nullableStringAdapter.fromJson(reader)
            1 -> title = nullableStringAdapter.fromJson(reader)
            2 -> description = nullableStringAdapter.fromJson(reader)
            3 -> descriptionAst = nullableHastContentAdapter.fromJson(reader)
            4 -> buttonLabel = nullableStringAdapter.fromJson(reader)
            5 -> buttonUrl = nullableStringAdapter.fromJson(reader)
            6 -> word = nullableStringAdapter.fromJson(reader)
            7 -> excludedUsers = nullableListOfIntAdapter.fromJson(reader)
            8 -> level = nullableStringAdapter.fromJson(reader)
            -1 -> {
                // An unknown key's name and value are both consumed, so the reader is left at the
                // next key.
                reader.skipName()
                reader.skipValue()
            }
        }
        // Must follow the loop, because it expects the reader to be at the closing brace.
        reader.endObject()
        return WordWarningContent(
            iconType = iconType,
            title = title,
            description = description,
            descriptionAst = descriptionAst,
            buttonLabel = buttonLabel,
            buttonUrl = buttonUrl,
            word = word,
            excludedUsers = excludedUsers,
            level = level
        )
    }

    override fun toJson(writer: JsonWriter, value: WordWarningContent?) {
        // A null top-level value is rejected here; wrapping this adapter with nullSafe() lets it
        // write null instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Keys are written with the JSON names, and in the same order as in options.
        writer.name("iconType")
        nullableStringAdapter.toJson(writer, value.iconType)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("descriptionAst")
        nullableHastContentAdapter.toJson(writer, value.descriptionAst)
        writer.name("buttonLabel")
        nullableStringAdapter.toJson(writer, value.buttonLabel)
        writer.name("buttonUrl")
        nullableStringAdapter.toJson(writer, value.buttonUrl)
        writer.name("word")
        nullableStringAdapter.toJson(writer, value.word)
        writer.name("excludedUsers")
        nullableListOfIntAdapter.toJson(writer, value.excludedUsers)
        writer.name("level")
        nullableStringAdapter.toJson(writer, value.level)
        writer.endObject()
    }
}
