/*
 * Lets DataStore keep a PostCountStore as pretty-printed JSON text, using kotlinx.serialization
 * rather than the Moshi adapter. readFrom decodes the whole stream, and writeTo encodes the value
 * first and then writes the bytes on the IO dispatcher.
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

class PostCountStoreSerializer : Serializer<PostCountStore> {
    private val json = Json {
        // Writes postedCount even when it is 0, so the stored text always contains the field.
        encodeDefaults = true
        prettyPrint = true
    }

    override val defaultValue: PostCountStore = PostCountStore()

    override suspend fun readFrom(input: InputStream): PostCountStore {
        try {
            return json.decodeFromString(
                deserializer = PostCountStore.serializer(),
                string = input.readBytes().decodeToString()
            )
        } catch (serialization: SerializationException) {
            // Rethrown as CorruptionException so that DataStore treats the file as corrupt rather
            // than failing with a plain parsing error.
            throw CorruptionException("Cannot read stored data", serialization)
        }
    }

    override suspend fun writeTo(t: PostCountStore, output: OutputStream) {
        val stringAsBytes = json.encodeToString(
            serializer = PostCountStore.serializer(),
            value = t
        ).encodeToByteArray()

        withContext(Dispatchers.IO) {
            output.write(stringAsBytes)
        }
    }
}
