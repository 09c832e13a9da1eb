/*
 * Converts between JSON objects and OAuthConnectionsResponse using Moshi, handling the single key
 * "oauth_connections". The list itself is read and written by a delegate adapter obtained from the
 * Moshi instance passed to the constructor. fromJson keeps the last value seen for that key and
 * discards every other key. toJson rejects a null response and otherwise always writes the key.
 */
package mu.note.model.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OAuthConnectionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OAuthConnectionsResponse>() {
    /**
     * selectName returns 0 for "oauth_connections" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("oauth_connections")

    private val nullableListOfOAuthConnectionAdapter: JsonAdapter<List<OAuthConnection>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            OAuthConnection::class.java), emptySet(),
            "oauthConnectionList")

    public override fun fromJson(reader: JsonReader): OAuthConnectionsResponse {
        // Stays null when the key is absent or holds JSON null, so the response is then built with
        // a null list.
        var oauthConnectionList: List<OAuthConnection>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> oauthConnectionList = nullableListOfOAuthConnectionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OAuthConnectionsResponse(
            oauthConnectionList = oauthConnectionList,
        )
    }

    public override fun toJson(writer: JsonWriter, value: OAuthConnectionsResponse?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("oauth_connections")
        // When the list is null, the delegate writes a null value, and whether the key survives
        // depends on the writer's null handling.
        nullableListOfOAuthConnectionAdapter.toJson(writer, value.oauthConnectionList)
        writer.endObject()
    }

    public override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("OAuthConnectionsResponse").append(')')
    }
}
