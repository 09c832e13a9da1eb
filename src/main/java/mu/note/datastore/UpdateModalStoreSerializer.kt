/*
 * Converts UpdateModalStore to UTF-8 JSON bytes for DataStore and back. readFrom reads the full
 * stream, then parses it, and reports a SerializationException as a CorruptionException so
 * DataStore treats the content as corrupt. writeTo encodes on the caller's context, then writes
 * the bytes on the IO dispatcher.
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

// DataStore serializer that persists UpdateModalStore as JSON
class UpdateModalStoreSerializer: Serializer<UpdateModalStore> {
    val json: StringFormat = Json {encodeDefaults = true; isLenient = true}

    /**
     * Serves as the value when nothing is stored yet; both version fields are null.
     */
    override val defaultValue: UpdateModalStore
        get() = UpdateModalStore()

    override suspend fun readFrom(input: InputStream): UpdateModalStore {
        val decoded: String = input.readBytes().decodeToString()
        try {
            return json.decodeFromString(UpdateModalStore.serializer(), decoded)
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read stored data", e)
        }
    }

    override suspend fun writeTo(t: UpdateModalStore, output: OutputStream) {
        val encoded: String = json.encodeToString(UpdateModalStore.serializer(), t)
        withContext(Dispatchers.IO) {
            output.write(encoded.encodeToByteArray())
        }
    }
}
