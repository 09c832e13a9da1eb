/*
 * Converts a NoteDiscountCampaign to and from a JSON object with five keys, using Moshi. Delegate
 * adapters are created once in the constructor, and one string adapter serves key, kind and
 * status. fromJson reads fields in any order into nullable locals and then builds the campaign,
 * requiring every field except twitter_status. toJson writes all five keys, twitter_status
 * included, in a fixed order.
 */
package mu.note.model.note

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteDiscountCampaignJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoteDiscountCampaign>() {

    /**
     * Each position here is the number selectName returns, so reordering the list means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "kind", "status",
            "discounted_price", "twitter_status")

    /**
     * The name passed last is used only to label this adapter in Moshi's messages, even though it
     * is also used for kind and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "key")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "discountedPrice")

    private val nullableTwitterStatusAdapter: JsonAdapter<TwitterStatus> =
            moshi.adapter(TwitterStatus::class.java, emptySet(), "twitterStatus")

    override fun fromJson(reader: JsonReader): NoteDiscountCampaign {
        var key: String? = null
        var kind: String? = null
        var status: String? = null
        var discountedPrice: Int? = null
        var twitterStatus: TwitterStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required string fails here; a missing key fails after the
                // loop.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kind",
                        "kind", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                // For example, "discounted_price": 0 is accepted and later makes isFree() true,
                // but null throws.
                3 -> discountedPrice = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("discountedPrice", "discounted_price", reader)
                // twitter_status may be null or absent and is kept as null.
                4 -> twitterStatus = nullableTwitterStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are discarded.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Duplicate keys keep the last value; any of the four required fields that never appeared
        // throws a missing-property error here.
        return NoteDiscountCampaign(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                discountedPrice = discountedPrice ?: throw
                Util.missingProperty("discountedPrice", "discounted_price", reader),
                twitterStatus = twitterStatus
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoteDiscountCampaign?) {
        // Writing null needs the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("kind")
        stringAdapter.toJson(writer, value_.kind)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("discounted_price")
        intAdapter.toJson(writer, value_.discountedPrice)
        writer.name("twitter_status")
        nullableTwitterStatusAdapter.toJson(writer, value_.twitterStatus)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("NoteDiscountCampaign").append(')')
    }
}
