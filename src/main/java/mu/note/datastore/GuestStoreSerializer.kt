/*
 * Serves as the DataStore serializer for GuestStore, storing it as JSON text in bytes. Parse
 * failures surface as CorruptionException, and writes encode first, then do the blocking stream
 * write on the IO dispatcher.
 */
package mu.note.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.StringFormat
import kotlinx.serialization.json.Json
import java.io.InputStream
import java.io.OutputStream

class GuestStoreSerializer : Serializer<GuestStore> {

    /**
     * Unknown keys are ignored so stored JSON with extra fields still loads, and defaults are
     * encoded so every field appears in the written output.
     */
    private val format: StringFormat = Json { encodeDefaults = true; ignoreUnknownKeys = true }

    override val defaultValue: GuestStore
        get() = GuestStore()

    override suspend fun readFrom(input: InputStream): GuestStore {
        val raw = input.readBytes().decodeToString()
        return try {
            format.decodeFromString(GuestStore.serializer(), raw)
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read stored data", e)
        }
    }

    override suspend fun writeTo(t: GuestStore, output: OutputStream) {
        val payload = format.encodeToString(GuestStore.serializer(), t).encodeToByteArray()
        withContext(Dispatchers.IO) { output.write(payload) }
    }
}
