/*
 * Converts TopArticleResponse to and from a JSON object with the keys next_page, articles,
 * first_page and last_page. fromJson matches each key against a fixed options table and hands the
 * value to the adapter for its type. It gathers the results in locals and builds the response only
 * after the object ends. The two page flags are required, so a null value or a missing key ends
 * parsing with an exception, while next_page and articles accept null. toJson writes the four keys
 * in the same order.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TopArticleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TopArticleResponse>() {
    /**
     * selectName returns the position in this list, 0 to 3, and the when in fromJson depends on
     * that order, so reordering here must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_page",
            "articles", "first_page", "last_page")

    /**
     * Asking for the boxed Integer type gives an adapter that maps JSON null to a null page
     * number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "nextPage")

    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java),
            emptySet(), "articleList")

    /**
     * Shared by first_page and last_page.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isFirstPage")

    override fun fromJson(reader: JsonReader): TopArticleResponse {
        var nextPage: Int? = null
        var articleList: List<Note>? = null
        var isFirstPage: Boolean? = null
        var isLastPage: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextPage = nullableIntAdapter.fromJson(reader)
                1 -> articleList = nullableListOfNoteAdapter.fromJson(reader)
                // A null result throws at once, naming both the Kotlin property and the JSON key,
                // so a null flag is not treated like an absent one.
                2 -> isFirstPage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFirstPage", "first_page", reader)
                3 -> isLastPage = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLastPage", "last_page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader on the next key, so an extra
                    // entry such as "foo":1 is ignored without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A flag still null here means its key never appeared, e.g. {"articles":[]} throws for
        // first_page, which is checked before last_page.
        return TopArticleResponse(
            nextPage = nextPage,
            articleList = articleList,
            isFirstPage = isFirstPage ?: throw Util.missingProperty("isFirstPage", "first_page", reader),
            isLastPage = isLastPage ?: throw Util.missingProperty("isLastPage", "last_page", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: TopArticleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next_page")
        nullableIntAdapter.toJson(writer, value.nextPage)
        writer.name("articles")
        nullableListOfNoteAdapter.toJson(writer, value.articleList)
        writer.name("first_page")
        booleanAdapter.toJson(writer, value.isFirstPage)
        writer.name("last_page")
        booleanAdapter.toJson(writer, value.isLastPage)
        writer.endObject()
    }

    /**
     * 40 is the exact length of the result: 21 characters of prefix, 18 for the type name, 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("TopArticleResponse").append(')')
    }
}
