/*
 * Converts a NotificationStore to UTF-8 JSON bytes and back for DataStore. readFrom decodes the
 * whole stream at once, and writeTo encodes on the IO dispatcher. defaultValue is used when no
 * data is stored. Both directions share one lenient Json instance that ignores unknown keys.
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
 * To serialize [InputStream] to [NotificationStore]
 */
class NotificationStoreSerializer : Serializer<NotificationStore>{
    /**
     * A new instance is built on every access, so changing the mutable field of one default never
     * affects later defaults.
     */
    override val defaultValue: NotificationStore
        get() = NotificationStore()

    private val json: StringFormat = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    override suspend fun readFrom(input: InputStream): NotificationStore {
        try {
            return json.decodeFromString(
                deserializer = NotificationStore.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (exception: SerializationException) {
            // A SerializationException becomes CorruptionException so that DataStore treats the
            // stored bytes as unreadable; read errors from the stream are not caught here.
            throw CorruptionException("Cannot read stored data", exception)
        }
    }

    override suspend fun writeTo(t: NotificationStore, output: OutputStream) {
        withContext(Dispatchers.IO) {
            output.write(
                json.encodeToString(
                    serializer = NotificationStore.serializer(),
                    value = t
                )
                    .toByteArray()
            )
        }
    }
}
