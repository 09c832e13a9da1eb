/*
 * Reads and writes PVResponse as a JSON object, matching keys through a prebuilt options table and
 * handing each value to a Moshi adapter obtained once in the constructor. fromJson collects fields
 * into locals and records in a bitmask which defaulted fields were seen. It then builds the object
 * either directly or through Kotlin's default-argument constructor, so absent keys keep their
 * declared defaults. toJson writes every property back under the same keys.
 */
package mu.note.model.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PVResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PVResponse>() {
    /**
     * Key order here fixes the indices that selectName returns, so it must match the when branches
     * in fromJson (index 0 is start_date_str, 10 is last_calculate_at).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_date_str",
            "start_date", "end_date_str", "end_date", "last_page", "note_stats", "total_pv",
            "total_like", "total_comment", "filter", "last_calculate_at")

    /**
     * Shared by all four date strings and last_calculate_at; the trailing name only labels this
     * adapter in Moshi error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startDateStr")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isLastPage")

    private val listOfNoteStatsAdapter: JsonAdapter<List<NoteStats>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NoteStats::class.java),
            emptySet(), "noteStats")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalPV")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "filter")

    @Volatile
    private var constructorRef: Constructor<PVResponse>? = null

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(PVResponse)") }

    override fun fromJson(reader: JsonReader): PVResponse {
        var startDateStr: String? = null
        var startDate: String? = null
        var endDateStr: String? = null
        var endDate: String? = null
        // Placeholders for primitive fields; when a key is absent, its mask bit stays set and the
        // constructor ignores this value in favour of the declared default.
        var isLastPage: Boolean? = false
        var noteStats: List<NoteStats>? = null
        var totalPV: Int? = 0
        var totalLike: Int? = 0
        var totalComment: Int? = 0
        var filter: String? = null
        var lastCalculateAt: String? = null
        // Each set bit marks a constructor parameter that should take its default; -1 starts with
        // every bit set, and reading a defaulted key clears the bit equal to its parameter index.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> startDateStr = nullableStringAdapter.fromJson(reader)
                1 -> startDate = nullableStringAdapter.fromJson(reader)
                2 -> endDateStr = nullableStringAdapter.fromJson(reader)
                3 -> endDate = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // A JSON null here is rejected rather than defaulted; only an absent key gets
                    // the default true.
                    isLastPage = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isLastPage", "last_page", reader)
                    // Clears bit 4, which belongs to isLastPage, the fifth parameter (0xFFFFFFEF
                    // has only bit 4 off).
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    noteStats = listOfNoteStatsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("noteStats", "note_stats", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    totalPV = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalPV", "total_pv", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    totalLike = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalLike", "total_like", reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    totalComment = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalComment", "total_comment", reader)
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    filter = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("filter", "filter", reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> lastCalculateAt = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // 0xFFFFFC0F is -1 with bits 4 through 9 cleared, which is reached only when all six
        // defaulted keys were present. For example, with filter missing, bit 9 stays set, mask0 is
        // 0xFFFFFE0F, and the reflective path below supplies FILTER_TYPE_ALL.
        if (mask0 == 0xFFFFFC0F.toInt()) {
            // All parameters with defaults are non-null, we can call the constructor
            return PVResponse(startDateStr, startDate, endDateStr, endDate, isLastPage!!,
                    noteStats!!, totalPV!!, totalLike!!, totalComment!!, filter!!, lastCalculateAt)
        }

        // We have to use the default constructor with masking
        val localConstructor: Constructor<PVResponse> = this.constructorRef ?:
                PVResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                Boolean::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // Arguments follow the primary constructor's order, then the mask and a null marker; the
        // four date strings and lastCalculateAt have no defaults, so absent ones arrive as null.
        return localConstructor.newInstance(startDateStr, startDate, endDateStr, endDate,
                isLastPage, noteStats, totalPV, totalLike, totalComment, filter, lastCalculateAt,
                mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: PVResponse?) {
        if (value == null) {
            // Callers that need to write a null PVResponse must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, in the same order as options; null strings are passed to the
        // writer, whose null-serialization setting decides whether the pair appears.
        writer.name("start_date_str")
        nullableStringAdapter.toJson(writer, value.startDateStr)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value.startDate)
        writer.name("end_date_str")
        nullableStringAdapter.toJson(writer, value.endDateStr)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value.endDate)
        writer.name("last_page")
        booleanAdapter.toJson(writer, value.isLastPage)
        writer.name("note_stats")
        listOfNoteStatsAdapter.toJson(writer, value.noteStats)
        writer.name("total_pv")
        intAdapter.toJson(writer, value.totalPV)
        writer.name("total_like")
        intAdapter.toJson(writer, value.totalLike)
        writer.name("total_comment")
        intAdapter.toJson(writer, value.totalComment)
        writer.name("filter")
        stringAdapter.toJson(writer, value.filter)
        writer.name("last_calculate_at")
        nullableStringAdapter.toJson(writer, value.lastCalculateAt)
        writer.endObject()
    }
}
