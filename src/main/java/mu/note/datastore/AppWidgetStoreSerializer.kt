/*
 * Turns AppWidgetStore into JSON text for DataStore and back. Reading decodes the whole stream,
 * and a parse failure is rethrown as CorruptionException so DataStore treats the file as corrupt.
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

class AppWidgetStoreSerializer : Serializer<AppWidgetStore> {
    /**
     * A fresh object with both filters null, used when no file exists yet.
     */
    override val defaultValue: AppWidgetStore
        get() = AppWidgetStore()

    private val json: Json = Json {
        // Keys that AppWidgetStore lacks are skipped instead of failing the read.
        ignoreUnknownKeys = true
        isLenient = true
    }

    override suspend fun readFrom(input: InputStream): AppWidgetStore {
        try {
            return json.decodeFromString(
                AppWidgetStore.serializer(),
                input.readBytes().decodeToString()
            )
        } catch (e: SerializationException) {
            throw CorruptionException("Cannot read stored data", e)
        }
    }

    override suspend fun writeTo(t: AppWidgetStore, output: OutputStream) {
        val value = json.encodeToString(AppWidgetStore.serializer(), t).encodeToByteArray()
        withContext(Dispatchers.IO) {
            output.write(value)
        }
    }
}
