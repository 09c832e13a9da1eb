/*
 * Converts a LastViewedNoteStore to UTF-8 JSON bytes and back so DataStore can persist it.
 * DataStore passes the stored file's stream to readFrom, passes each new value to writeTo, and
 * uses defaultValue when nothing is stored yet. Both directions share one Json configuration, so
 * whatever writeTo produces decodes again with the same settings.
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

/**
 * Custom Serializer
 * To serialize [InputStream] to [LastViewedNoteStore]
 */
class LastViewedNoteStoreSerializer : Serializer<LastViewedNoteStore>{
    override val defaultValue: LastViewedNoteStore
        get() = LastViewedNoteStore()

    /**
     * Unknown keys are skipped rather than rejected, and lenient parsing accepts loosely formatted
     * JSON.
     */
    private val json: StringFormat = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override suspend fun readFrom(input: InputStream): LastViewedNoteStore {
        try {
            return json.decodeFromString(
                deserializer = LastViewedNoteStore.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (exception: SerializationException) {
            // Only decoding errors become CorruptionException, which marks the stored data as
            // unreadable; I/O errors from the stream pass through unchanged.
            throw CorruptionException("Cannot read stored data", exception)
        }
    }

    override suspend fun writeTo(t: LastViewedNoteStore, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(
                json.encodeToString(
                    serializer = LastViewedNoteStore.serializer(),
                    value = t
                )
                    .toByteArray()
            )
        }
    }
}
