/*
 * Converts PurchaseReaction to and from a JSON object with three list-valued keys. fromJson
 * collects each recognised key into a local variable, skips the rest and builds the object at the
 * end. toJson writes the keys in the same order as the options table. One parameterized
 * List<ReactionContent> adapter handles all three fields.
 */
package mu.note.model.reaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PurchaseReactionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PurchaseReaction>() {
    /**
     * selectName returns the index into this list: 0 for magazine, 1 for support, 2 for note.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("purchase_magazine", "purchase_support", "purchase_note")

    /**
     * The list element type is built at runtime with Types.newParameterizedType, because
     * List<ReactionContent> cannot be passed as a plain class.
     */
    private val nullableListOfReactionContentAdapter: JsonAdapter<List<ReactionContent>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReactionContent::class.java,
            ),
            emptySet(),
            "purchaseMagazineTextList",
        )

    override fun fromJson(reader: JsonReader): PurchaseReaction {
        var purchaseMagazineTextList: List<ReactionContent>? = null

        var purchaseSupportTextList: List<ReactionContent>? = null

        var purchaseNoteTextList: List<ReactionContent>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its list null rather than empty. A repeated key keeps only its
            // last value.
            when (reader.selectName(options)) {
                0 -> purchaseMagazineTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                1 -> purchaseSupportTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                2 -> purchaseNoteTextList = nullableListOfReactionContentAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PurchaseReaction(
            purchaseMagazineTextList = purchaseMagazineTextList,
            purchaseSupportTextList = purchaseSupportTextList,
            purchaseNoteTextList = purchaseNoteTextList,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PurchaseReaction?,
    ) {
        // Plain null input is rejected. Callers needing null support must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchase_magazine")
        nullableListOfReactionContentAdapter.toJson(writer, value_.purchaseMagazineTextList)

        writer.name("purchase_support")
        nullableListOfReactionContentAdapter.toJson(writer, value_.purchaseSupportTextList)

        writer.name("purchase_note")
        nullableListOfReactionContentAdapter.toJson(writer, value_.purchaseNoteTextList)

        writer.endObject()
    }

    /**
     * Capacity 38 is 21 for the prefix, 16 for "PurchaseReaction" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PurchaseReaction").append(')')
    }
}
