/*
 * Stores and loads RecommendStore for AndroidX DataStore as UTF-8 JSON text through
 * kotlinx.serialization. readFrom reads the whole stream into memory before decoding it, and
 * writeTo encodes the whole value before writing its bytes.
 */
package mu.note.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json

internal class RecommendStoreSerializer : Serializer<RecommendStore> {
    override val defaultValue: RecommendStore = RecommendStore()

    /**
     * Any SerializationException, whether from malformed JSON or mismatched types, becomes
     * CorruptionException, the exception type DataStore treats as corrupted stored data rather
     * than as a generic read failure.
     */
    override suspend fun readFrom(input: InputStream): RecommendStore = try {
        json.decodeFromString(
            deserializer = RecommendStore.serializer(),
            string = input.readBytes().decodeToString(),
        )
    } catch (e: SerializationException) {
        throw CorruptionException("Cannot read stored data", e)
    }

    override suspend fun writeTo(t: RecommendStore, output: OutputStream) {
        // Encode on the caller's context; only the blocking write moves to IO.
        val bytes = json.encodeToString(
                serializer = RecommendStore.serializer(),
                value = t,
            )
            .encodeToByteArray()
        withContext(Dispatchers.IO) {
            output.write(bytes)
        }
    }

    /**
     * Unknown keys in stored JSON are skipped instead of failing, and default-valued properties
     * are still written out, so the stored text lists every property.
     */
    private val json: StringFormat = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
}
