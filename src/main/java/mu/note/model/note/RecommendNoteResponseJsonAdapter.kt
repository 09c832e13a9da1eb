/*
 * Converts RecommendNoteResponse to and from a JSON object whose only recognised key is
 * recommended_notes. The list adapter comes from Moshi for List<Note>, so each element is handled
 * by whatever Note adapter that Moshi instance supplies. A missing key and a JSON null both leave
 * the list null, and other keys are skipped.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendNoteResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendNoteResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recommended_notes")

  private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java), emptySet(),
      "recommendedNotes")

  override fun fromJson(reader: JsonReader): RecommendNoteResponse {
    var recommendedNotes: List<Note>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> recommendedNotes = nullableListOfNoteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendNoteResponse(
        recommendedNotes = recommendedNotes
    )
  }

  override fun toJson(writer: JsonWriter, value: RecommendNoteResponse?) {
    // A null response is rejected unless the adapter is wrapped with nullSafe(); otherwise only
    // the single key is written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommended_notes")
    nullableListOfNoteAdapter.toJson(writer, value.recommendedNotes)
    writer.endObject()
  }

  /**
   * The capacity of 43 is 21 for the prefix, 21 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecommendNoteResponse").append(')') }
}
