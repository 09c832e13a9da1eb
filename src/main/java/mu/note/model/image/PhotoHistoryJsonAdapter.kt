/*
 * Converts PhotoHistory to and from JSON by hand. fromJson walks the object's keys, hands the
 * "content" value to a Note adapter obtained from Moshi, and skips every other key. toJson always
 * writes the "content" key, even when its value is null.
 */
package mu.note.model.image

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import mu.note.model.note.Note

/**
 * JsonAdapter for [PhotoHistory].
 */
@StabilityInferred(parameters = 0)
public class PhotoHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoHistory>() {
    /**
     * selectName returns 0 for "content", its index here, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    private val nullableNoteAdapter: JsonAdapter<Note?> = moshi.adapter(mu.note.model.note.Note::class.java,
            emptySet(), "content")

    public override fun fromJson(reader: JsonReader): PhotoHistory {
        var content: Note? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "content" repeats, the last value wins, and a missing key leaves content
                // null.
                0 -> content = nullableNoteAdapter.fromJson(reader)
                -1 -> {
                    // The name and the value are both skipped so the reader stays positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotoHistory(
            content = content
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PhotoHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        nullableNoteAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PhotoHistory").append(')')
    }
}
