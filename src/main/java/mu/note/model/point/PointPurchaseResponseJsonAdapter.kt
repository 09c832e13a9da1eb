/*
 * Converts between JSON and PointPurchaseResponse using Moshi's streaming reader and writer, with
 * field values handled by two adapters taken from the Moshi instance at construction. fromJson
 * walks the object key by key, matching names against a fixed options table, and toJson writes
 * both keys back in that same order.
 */
package mu.note.model.point

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import mu.note.model.guest.GuestTokenResponse

@StabilityInferred(parameters = 0)
class PointPurchaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PointPurchaseResponse>() {
    /**
     * The position of each name is the index selectName returns, so reordering these strings means
     * renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("point_balance",
        "guest_access_token")

    private val pointBalanceAdapter: JsonAdapter<PointBalance> =
        moshi.adapter<PointBalance>(PointBalance::class.java, emptySet(), "pointBalance")

    private val nullableGuestTokenResponseAdapter: JsonAdapter<GuestTokenResponse?> =
        moshi.adapter<GuestTokenResponse?>(GuestTokenResponse::class.java, emptySet(),
        "guestAccessToken")

    /**
     * The capacity 43 is 21 characters of prefix, 21 of type name and one closing parenthesis, so
     * the builder never grows.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PointPurchaseResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PointPurchaseResponse {
        var pointBalance: PointBalance? = null
        var guestAccessToken: GuestTokenResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null throws here at once, while an absent key is caught
                    // only after the loop; a repeated key simply overwrites the earlier value.
                    pointBalance = this.pointBalanceAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pointBalance", "point_balance", reader)
                }
                // An explicit null and an absent key both leave the token null.
                1 -> guestAccessToken = this.nullableGuestTokenResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PointPurchaseResponse(
            pointBalance = pointBalance ?: throw Util.missingProperty("pointBalance",
                "point_balance", reader),
            guestAccessToken = guestAccessToken,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PointPurchaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point_balance")
        this.pointBalanceAdapter.toJson(writer, value_.pointBalance)
        // Both names are always written; whether a null token keeps its key in the output depends
        // on the writer's serializeNulls setting.
        writer.name("guest_access_token")
        this.nullableGuestTokenResponseAdapter.toJson(writer, value_.guestAccessToken)
        writer.endObject()
    }
}
