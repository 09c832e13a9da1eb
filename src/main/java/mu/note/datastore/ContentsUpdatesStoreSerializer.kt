/*
 * Stores ContentsUpdatesStore for DataStore as pretty-printed JSON through kotlinx.serialization,
 * with an all-null instance as the default. Reading decodes the whole stream as text. Writing
 * encodes first, then writes the bytes on the IO dispatcher.
 */
package mu.note.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentsUpdatesStoreSerializer : Serializer<ContentsUpdatesStore> {
    private val json = kotlinx.serialization.json.Json {
        // Stored keys that the class does not declare are skipped rather than failing the read.
        ignoreUnknownKeys = true
        prettyPrint = true
    }

    override val defaultValue: ContentsUpdatesStore
        get() = ContentsUpdatesStore()

    override suspend fun readFrom(input: java.io.InputStream): ContentsUpdatesStore {
        try {
            return json.decodeFromString(
                deserializer = ContentsUpdatesStore.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (serialization: kotlinx.serialization.SerializationException) {
            // Only parse failures become CorruptionException, the type DataStore treats as
            // unreadable stored data; other exceptions pass through unchanged.
            throw CorruptionException(
                "Cannot read stored data",
                serialization
            )
        }
    }

    override suspend fun writeTo(
        t: ContentsUpdatesStore,
        output: java.io.OutputStream
    ) {
        val bytes = json.encodeToString(
            serializer = ContentsUpdatesStore.serializer(),
            value = t
        ).encodeToByteArray()
        withContext(Dispatchers.IO) {
            output.write(bytes)
        }
    }
}
