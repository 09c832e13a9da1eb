/*
 * Lets an androidx DataStore persist OSSupportStore as pretty-printed JSON through
 * kotlinx.serialization. readFrom decodes the whole stream as UTF-8 text, ignores unknown keys and
 * turns a SerializationException into a CorruptionException so DataStore treats the file as
 * corrupt. writeTo builds the JSON in memory first and then writes the bytes on the IO dispatcher.
 */
package mu.note.datastore

import androidx.compose.runtime.internal.StabilityInferred
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

@StabilityInferred(parameters = 0)
internal class OSSupportStoreSerializer : Serializer<OSSupportStore> {
    override val defaultValue: OSSupportStore
        get() = OSSupportStore()
    private val format = Json {
        ignoreUnknownKeys = true
        prettyPrint = true
    }

    override suspend fun readFrom(input: InputStream): OSSupportStore = try {
        format.decodeFromString(deserializer = OSSupportStore.serializer(), string = input.readBytes().decodeToString())
    } catch (serialization: SerializationException) {
        throw CorruptionException("Cannot read stored data", serialization)
    }
    override suspend fun writeTo(t: OSSupportStore, output: OutputStream) {
        val bytes = format.encodeToString(serializer = OSSupportStore.serializer(), value = t).encodeToByteArray()
        withContext(Dispatchers.IO) {
            output.write(bytes)
        }
    }
}
