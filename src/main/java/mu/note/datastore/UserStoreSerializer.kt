/*
 * Persists UserStore for AndroidX DataStore as pretty-printed JSON through kotlinx.serialization,
 * decoding stored bytes as UTF-8 and ignoring keys the class does not declare.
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

class UserStoreSerializer : Serializer<UserStore> {
  private val json: StringFormat = Json {
    ignoreUnknownKeys = true
    prettyPrint = true
  }

  /**
   * Returns a fresh UserStore with every property at its default, which DataStore uses when
   * nothing has been stored yet.
   */
  override val defaultValue: UserStore
    get() = UserStore()

  override suspend fun readFrom(input: InputStream): UserStore {
    return try {
      val dataString = input.readBytes().decodeToString()
      json.decodeFromString(UserStore.serializer(), dataString)
    } catch (e: SerializationException) {
      throw CorruptionException("Cannot read stored data", e)
    }
  }

  override suspend fun writeTo(t: UserStore, output: OutputStream) {
    val dataString = json.encodeToString(UserStore.serializer(), t).encodeToByteArray()
    // Encoding runs on the caller's context; only the blocking write moves to the IO dispatcher.
    withContext(Dispatchers.IO) {
      output.write(dataString)
    }
  }
}
