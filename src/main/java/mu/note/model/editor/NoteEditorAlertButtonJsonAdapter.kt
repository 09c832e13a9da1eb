/*
 * Converts NoteEditorAlertButton to and from a JSON object with the keys title, action and style,
 * using Moshi. Reading matches each key to an index in options. Title goes through a non-null
 * string adapter and the other two keys through a nullable one. Unknown keys are skipped, and the
 * object is built after the closing brace. Writing always emits all three keys in a fixed order,
 * passing null action or style to the nullable adapter.
 */
package mu.note.model.editor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated from [@JsonClass(generateAdapter=true)]
 */
internal class NoteEditorAlertButtonJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<NoteEditorAlertButton>() {
	/**
	 * Indexes 0, 1 and 2 here match the when branches in fromJson, so reordering these names
	 * breaks the mapping.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("title", "action",
			"style")
	
	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "title")
	
	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "action")
	
	override fun fromJson(reader: JsonReader): NoteEditorAlertButton {
		var title: String? = null
		var action: String? = null
		var style: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for title fails here, while a title key that never appears
				// fails after the loop as a missing property.
				0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
				1 -> action = nullableStringAdapter.fromJson(reader)
				2 -> style = nullableStringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return NoteEditorAlertButton(
			title = title ?: throw Util.missingProperty("title", "title", reader),
			action = action,
			style = style
		)
	}
	
	override fun toJson(writer: JsonWriter, value_: NoteEditorAlertButton?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("title")
		stringAdapter.toJson(writer, value_.title)
		writer.name("action")
		nullableStringAdapter.toJson(writer, value_.action)
		writer.name("style")
		nullableStringAdapter.toJson(writer, value_.style)
		writer.endObject()
	}
	
	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(").append("NoteEditorAlertButton").append(')')
	}
}
