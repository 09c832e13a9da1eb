/*
 * Converts BoardPostResponse to and from JSON using two delegate adapters, one for the title
 * string and one for the picture list. fromJson collects whichever fields are present before it
 * builds the object. toJson always writes both names in a fixed order.
 */
package mu.note.model.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.note.NotePicture

internal class BoardPostResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BoardPostResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "pictures")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The parameterized type List<NotePicture> makes Moshi resolve an adapter for the list's
   * elements. "pictureList" is the property name that Moshi uses when it reports errors.
   */
  private val nullableListOfNotePictureAdapter: JsonAdapter<List<NotePicture>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotePicture::class.java),
      emptySet(), "pictureList")

  public override fun fromJson(reader: JsonReader): BoardPostResponse {
    var title: String? = null
    var pictureList: List<NotePicture>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order in options: 0 is "title", 1 is "pictures" and -1 is any other
      // name.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> pictureList = nullableListOfNotePictureAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike BoardPost, a field that is absent or null raises no error. It simply leaves that
    // property null.
    return BoardPostResponse(
        title = title,
        pictureList = pictureList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BoardPostResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("pictures")
    nullableListOfNotePictureAdapter.toJson(writer, value_.pictureList)
    writer.endObject()
  }

  /**
   * 21 characters for "GeneratedJsonAdapter(", 17 for "BoardPostResponse" and 1 for ")" make 39.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BoardPostResponse").append(')') }
}
