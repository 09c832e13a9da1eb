/*
 * Reads and writes CreatorArchiveSectionContent as a JSON object with the keys month, summary_date
 * and num. Parsing fills nullable locals as the names arrive, in any order, and builds the object
 * only after endObject. Writing always puts out all three keys in a fixed order.
 */
package mu.note.model.archive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CreatorArchiveSectionContentJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreatorArchiveSectionContent>() {
  /**
   * selectName returns indices in this order, so cases 0, 1 and 2 in fromJson must stay in line
   * with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("month", "summary_date", "num")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "month")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "count")

  public override fun fromJson(reader: JsonReader): CreatorArchiveSectionContent {
    var month: String? = null
    var summaryDate: String? = null
    var count: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails at once instead of counting as absent.
        0 -> month = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("month", "month",
            reader)
        1 -> summaryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("summaryDate",
            "summary_date", reader)
        2 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "num", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Extra fields are skipped, both name and value, so they don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here. A repeated key keeps the
    // value it had last.
    return CreatorArchiveSectionContent(
        month = month ?: throw Util.missingProperty("month", "month", reader),
        summaryDate = summaryDate ?: throw Util.missingProperty("summaryDate", "summary_date", reader),
        count = count ?: throw Util.missingProperty("count", "num", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CreatorArchiveSectionContent?) {
    // Null values are rejected here, and this adapter has to be wrapped with nullSafe() before it
    // can write them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("month")
    stringAdapter.toJson(writer, value_.month)
    writer.name("summary_date")
    stringAdapter.toJson(writer, value_.summaryDate)
    writer.name("num")
    intAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  /**
   * The 50 only sets the starting capacity of the builder.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("CreatorArchiveSectionContent").append(')')
    }
}
