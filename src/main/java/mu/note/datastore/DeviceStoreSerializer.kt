/*
 * Lets DataStore persist DeviceStore as UTF-8 JSON text via kotlinx.serialization, tolerating
 * unknown keys and lenient syntax when reading.
 */
package mu.note.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

internal class DeviceStoreSerializer : Serializer<DeviceStore> {
    override val defaultValue: DeviceStore
        get() = DeviceStore()

    private val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /**
     * Reads the whole stream before parsing; malformed content is rethrown as CorruptionException,
     * the exception DataStore uses to signal corrupt stored data.
     */
    override suspend fun readFrom(input: InputStream): DeviceStore {
        try {
            return json.decodeFromString(
                DeviceStore.serializer(),
                input.readBytes().decodeToString()
            )
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read stored data", e)
        }
    }

    /**
     * Encoding runs on the caller's dispatcher; only the byte write moves to the IO dispatcher.
     */
    override suspend fun writeTo(t: DeviceStore, output: OutputStream) {
        val value = json.encodeToString(DeviceStore.serializer(), t).encodeToByteArray()
        withContext(Dispatchers.IO) {
            output.write(value)
        }
    }
}
