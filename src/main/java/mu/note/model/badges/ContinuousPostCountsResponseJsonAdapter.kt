/*
 * Reads and writes ContinuousPostCountsResponse JSON: two required booleans and three nested
 * ContinuousPostCountsData objects for daily, weekly and monthly. fromJson stores each value in a
 * nullable local and checks them only after endObject, so it can tell a key given as JSON null
 * (unexpectedNull, thrown at once) from a key never seen (missingProperty, thrown at the end). The
 * nested objects go through the single adapter Moshi returns for ContinuousPostCountsData, which
 * the three periods share. toJson writes all five keys in a fixed order.
 */
package mu.note.model.badges

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContinuousPostCountsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContinuousPostCountsResponse>() {
    /**
     * Indices 0 to 4 match the branches of the when in fromJson, so the order must stay in step
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_ever_published_note",
        "continuous_post_exists",
        "daily",
        "weekly",
        "monthly",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasEverPublishedNote")

    /**
     * One adapter instance serves daily, weekly and monthly; "daily" is only the field name passed
     * to the lookup.
     */
    private val continuousPostCountsDataAdapter: JsonAdapter<ContinuousPostCountsData> =
        moshi.adapter(ContinuousPostCountsData::class.java, emptySet(), "daily")

    override fun fromJson(reader: JsonReader): ContinuousPostCountsResponse {
        // Even the Boolean locals are nullable, so null after the loop means the key never
        // appeared.
        var hasEverPublishedNote: Boolean? = null
        var continuousPostExists: Boolean? = null
        var daily: ContinuousPostCountsData? = null
        var weekly: ContinuousPostCountsData? = null
        var monthly: ContinuousPostCountsData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike ContinuousPostCountsData, a JSON null here fails immediately, naming
                    // both the Kotlin property and the JSON key.
                    hasEverPublishedNote = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("hasEverPublishedNote", "has_ever_published_note",
                            reader)
                }
                1 -> {
                    continuousPostExists = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("continuousPostExists", "continuous_post_exists",
                            reader)
                }
                2 -> {
                    daily = continuousPostCountsDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("daily", "daily", reader)
                }
                3 -> {
                    weekly = continuousPostCountsDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("weekly", "weekly", reader)
                }
                4 -> {
                    monthly = continuousPostCountsDataAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("monthly", "monthly", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be fully consumed before building the result, so all five keys have been
        // seen or not by now.
        reader.endObject()
        // If any required key was absent, e.g. "monthly", missingProperty is thrown and no partial
        // response is returned; a duplicated key keeps its last value.
        return ContinuousPostCountsResponse(
            hasEverPublishedNote = hasEverPublishedNote ?: throw
                    Util.missingProperty("hasEverPublishedNote", "has_ever_published_note", reader),
            continuousPostExists = continuousPostExists ?: throw
                    Util.missingProperty("continuousPostExists", "continuous_post_exists", reader),
            daily = daily ?: throw Util.missingProperty("daily", "daily", reader),
            weekly = weekly ?: throw Util.missingProperty("weekly", "weekly", reader),
            monthly = monthly ?: throw Util.missingProperty("monthly", "monthly", reader),
        )
    }

    /**
     * A null value throws rather than writing null; callers needing that must use the nullSafe
     * wrapper, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ContinuousPostCountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_ever_published_note")
        booleanAdapter.toJson(writer, value_.hasEverPublishedNote)
        writer.name("continuous_post_exists")
        booleanAdapter.toJson(writer, value_.continuousPostExists)
        writer.name("daily")
        // Nested data is written through the shared adapter, so its null fields appear as written
        // by that adapter.
        continuousPostCountsDataAdapter.toJson(writer, value_.daily)
        writer.name("weekly")
        continuousPostCountsDataAdapter.toJson(writer, value_.weekly)
        writer.name("monthly")
        continuousPostCountsDataAdapter.toJson(writer, value_.monthly)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("ContinuousPostCountsResponse").append(')')
        }
}
