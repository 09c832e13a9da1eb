/*
 * Converts RemoteConfigStore to and from UTF-8 JSON bytes for DataStore. Reads parse the whole
 * stream at once, and writes encode fully in memory before writing on the IO dispatcher.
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
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RemoteConfigStoreSerializer : Serializer<RemoteConfigStore> {

    /**
     * Unknown keys are skipped so that JSON with extra fields still loads, and fields equal to
     * their defaults are still written.
     */
    private val format: StringFormat = Json { // 处理 json
        ignoreUnknownKeys = true // 忽略未知键
        encodeDefaults = true // 编码默认值
    }

    override val defaultValue: RemoteConfigStore
        get() = RemoteConfigStore() // 默认值

    override suspend fun readFrom(input: InputStream): RemoteConfigStore =
        try {
            // 读取输入流全部字节
            val bytes = input.readBytes()
            // 把字节数组解码为字符串
            val jsonString = bytes.decodeToString()
            // 把 json 字符串解码为 RemoteConfigStore
            format.decodeFromString<RemoteConfigStore>(jsonString)
        } catch (e: SerializationException) {
            // Malformed JSON is reported as CorruptionException, the type DataStore recognises as
            // unreadable stored data.
            throw CorruptionException("Cannot read stored data", e)
        }

    override suspend fun writeTo(t: RemoteConfigStore, output: OutputStream) {
        val bytes =
            // 把 RemoteConfigStore 编码为 json 字符串
            format.encodeToString<RemoteConfigStore>(t)
                // 把 json 字符串编码为字节数组
                .encodeToByteArray()
        // Only the blocking stream write is moved to the IO dispatcher.
        withContext(Dispatchers.IO) {
            output.write(bytes)
        }
    }

}
