/*
 * Reads and writes CreatorArchiveSection as JSON with the keys year, total_num and details.
 * details goes through a list adapter that Moshi gets for List<CreatorArchiveSectionContent>,
 * which parses each element as one month entry. Keys may come in any order, unknown keys are
 * skipped, and the section is built only once the object closes, so any missing key or null value
 * ends the whole parse with an exception.
 */
package mu.note.model.archive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreatorArchiveSectionJsonAdapter(moshi: Moshi) : JsonAdapter<CreatorArchiveSection>() {
  /**
   * selectName returns indices in this order, so cases 0 to 2 in fromJson must keep matching it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("year", "total_num", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "year")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "totalCount")

  /**
   * A parameterized List type lets Moshi build a collection adapter for the month entries. If one
   * element fails, the whole section fails.
   */
  private val listOfCreatorArchiveSectionContentAdapter:
      JsonAdapter<List<CreatorArchiveSectionContent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CreatorArchiveSectionContent::class.java),
      emptySet(), "contentList")

  public override fun fromJson(reader: JsonReader): CreatorArchiveSection {
    var year: String? = null
    var totalCount: Int? = null
    var contentList: List<CreatorArchiveSectionContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> year = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        // total_num is stored as sent and is never checked against the sum of the detail counts.
        1 -> totalCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
            "total_num", reader)
        2 -> contentList = listOfCreatorArchiveSectionContentAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("contentList", "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here. An empty details array is accepted and gives an empty
    // contentList.
    return CreatorArchiveSection(
        year = year ?: throw Util.missingProperty("year", "year", reader),
        totalCount = totalCount ?: throw Util.missingProperty("totalCount", "total_num", reader),
        contentList = contentList ?: throw Util.missingProperty("contentList", "details", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatorArchiveSection?) {
    // Null values are rejected here, and this adapter has to be wrapped with nullSafe() before it
    // can write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("year")
    stringAdapter.toJson(writer, value_.year)
    writer.name("total_num")
    intAdapter.toJson(writer, value_.totalCount)
    writer.name("details")
    listOfCreatorArchiveSectionContentAdapter.toJson(writer, value_.contentList)
    writer.endObject()
  }

  /**
   * The 43 only sets the starting capacity of the builder.
   */
  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("CreatorArchiveSection").append(')')
  }
}
