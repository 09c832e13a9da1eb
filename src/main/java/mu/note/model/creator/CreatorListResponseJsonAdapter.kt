/*
 * Converts CreatorListResponse to and from a JSON object whose only known key is "users", and
 * hands the list itself to a Moshi adapter for List<User>. fromJson checks each name in the object
 * against a prebuilt options table and skips every other key together with its value. toJson
 * always writes the "users" name, and passes a null list on to the list adapter.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CreatorListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreatorListResponse>() {
  /**
   * selectName returns 0 for "users" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("users")

  private val nullableListOfUserAdapter: JsonAdapter<List<User>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, mu.note.model.creator.User::class.java),
      emptySet(), "creatorList")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CreatorListResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CreatorListResponse {
    var creatorList: List<User>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "users" appears more than once, the last value wins; if it is absent, creatorList
        // stays null.
        0 -> creatorList = nullableListOfUserAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatorListResponse(
        creatorList = creatorList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatorListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("users")
    nullableListOfUserAdapter.toJson(writer, value_.creatorList)
    writer.endObject()
  }
}
