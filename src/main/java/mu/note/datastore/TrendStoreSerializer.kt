/*
 * Converts TrendStore to UTF-8 JSON bytes for DataStore and back. readFrom reads the whole stream
 * into a string before parsing it. A SerializationException becomes a CorruptionException, so
 * DataStore treats unreadable content as corrupt data. writeTo encodes the value first, then
 * writes the bytes on the IO dispatcher.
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

// DataStore serializer that persists TrendStore as JSON
class TrendStoreSerializer: Serializer<TrendStore> {
    /**
     * encodeDefaults makes fields that still hold their default values appear in the output.
     */
    val json: StringFormat = Json {encodeDefaults = true; isLenient = true}

    override val defaultValue: TrendStore
        get() = TrendStore()

    override suspend fun readFrom(input: InputStream): TrendStore {
        val decoded: String = input.readBytes().decodeToString()
        try {
            return json.decodeFromString(TrendStore.serializer(), decoded)
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read stored data", e)
        }
    }

    override suspend fun writeTo(t: TrendStore, output: OutputStream) {
        val encoded: String = json.encodeToString(TrendStore.serializer(), t)
        withContext(Dispatchers.IO) {
            output.write(encoded.encodeToByteArray())
        }
    }
}
