/*
 * Reads and writes ArchiveNoteCounter as a JSON object through Moshi, handing each field to an
 * adapter obtained from the supplied Moshi instance. fromJson walks the object's names, matches
 * them against a fixed option list, and builds the class only after all four fields have been
 * seen. toJson writes the same four names in a fixed order. Nested summaries pass through the list
 * adapter, so the adapter Moshi resolves for ArchiveNoteSummary decides their format.
 */
package mu.note.model.magazine

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ArchiveNoteCounterJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArchiveNoteCounter>() {
  /**
   * The order here fixes the indexes that selectName returns below: year is 0, total_num 1, show 2
   * and counters 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("year", "total_num", "show",
      "counters")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "year")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalNum")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "show")

  private val listOfArchiveNoteSummaryAdapter: JsonAdapter<List<ArchiveNoteSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArchiveNoteSummary::class.java),
      emptySet(), "counters")

  public override fun fromJson(reader: JsonReader): ArchiveNoteCounter {
    var year: String? = null
    var totalNum: Int? = null
    var show: Boolean? = null
    var counters: List<ArchiveNoteSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, while an explicit JSON null throws instead of
      // being stored.
      when (reader.selectName(options)) {
        0 -> year = stringAdapter.fromJson(reader) ?: throw unexpectedNull("year", "year", reader)
        1 -> totalNum = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalNum",
            "total_num", reader)
        2 -> show = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("show", "show", reader)
        3 -> counters = listOfArchiveNoteSummaryAdapter.fromJson(reader) ?:
            throw unexpectedNull("counters", "counters", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws here. For example, a payload without "show" fails even
    // when the other three keys are present.
    return ArchiveNoteCounter(
        year = year ?: throw missingProperty("year", "year", reader),
        totalNum = totalNum ?: throw missingProperty("totalNum", "total_num", reader),
        show = show ?: throw missingProperty("show", "show", reader),
        counters = counters ?: throw missingProperty("counters", "counters", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ArchiveNoteCounter?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written under their JSON names in a fixed order, giving
    // {"year":…,"total_num":…,"show":…,"counters":[…]}.
    writer.beginObject()
    writer.name("year")
    stringAdapter.toJson(writer, value.year)
    writer.name("total_num")
    intAdapter.toJson(writer, value.totalNum)
    writer.name("show")
    booleanAdapter.toJson(writer, value.show)
    writer.name("counters")
    listOfArchiveNoteSummaryAdapter.toJson(writer, value.counters)
    writer.endObject()
  }

  /**
   * Produces "GeneratedJsonAdapter(ArchiveNoteCounter)", which is exactly 40 characters and so
   * fits the builder's initial capacity.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ArchiveNoteCounter").append(')')
    }
}
