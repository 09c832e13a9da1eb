/*
 * Converts ArchiveNoteSummary to and from a JSON object for Moshi. fromJson reads names in any
 * order, keeps the last value for each, skips unknown keys, and fails on nulls or missing keys.
 * toJson emits summary_date, month and num in that order.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ArchiveNoteSummaryJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArchiveNoteSummary>() {
  private val options: JsonReader.Options = JsonReader.Options.of("summary_date", "month",
      "num")

  /**
   * A single string adapter serves both summaryDate and month.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "summaryDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "num")

  public override fun fromJson(reader: JsonReader): ArchiveNoteSummary {
    var summaryDate: String? = null
    var month: String? = null
    var num: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> summaryDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull("summaryDate",
            "summary_date", reader)
        1 -> month = stringAdapter.fromJson(reader) ?: throw unexpectedNull("month", "month",
            reader)
        2 -> num = intAdapter.fromJson(reader) ?: throw unexpectedNull("num", "num", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"month":"5","num":3} throws for summary_date here, because that key never
    // appeared.
    return ArchiveNoteSummary(
        summaryDate = summaryDate ?: throw missingProperty("summaryDate", "summary_date", reader),
        month = month ?: throw missingProperty("month", "month", reader),
        num = num ?: throw missingProperty("num", "num", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ArchiveNoteSummary?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summary_date")
    stringAdapter.toJson(writer, value.summaryDate)
    writer.name("month")
    stringAdapter.toJson(writer, value.month)
    writer.name("num")
    intAdapter.toJson(writer, value.num)
    writer.endObject()
  }

  /**
   * Builds "GeneratedJsonAdapter(ArchiveNoteSummary)", which is 40 characters and matches the
   * preset capacity.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ArchiveNoteSummary").append(')')
    }
}
