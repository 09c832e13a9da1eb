/*
 * Runs one of three jobs behind a single Callable, chosen by kind. Kind 0 takes the next alarm
 * manager id from the work database, kind 1 calls a() on the remote config component, and any
 * other value loads a config container from a file. The target must be the type that kind expects.
 */
package app.task

import androidx.work.impl.utils.IdGenerator
import androidx.work.impl.utils.nextId
import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * A target that does not match kind is only found when call runs, where the cast throws
 * ClassCastException; construction never checks it.
 */
class DispatchingCallable(private val target: Any, private val kind: Int) : Callable<Any> {
    override fun call(): Any? {
        return when (kind) {
            0 -> (target as IdGenerator).workDatabase.nextId("next_alarm_manager_id")
            1 -> (target as RemoteConfigComponent).a()
            else -> {
                // Reads the stored config; a missing file or malformed JSON yields null
                val storageClient = target as ConfigStorageClient
                // Locking on the client makes this read wait for any other code that synchronizes
                // on the same client object.
                synchronized(storageClient) {
                    var stream: FileInputStream? = null
                    try {
                        stream = storageClient.context.openFileInput(storageClient.fileName)
                        // The buffer is sized from what available() reports, so a stream reporting
                        // 512 bytes gives a 512-byte array decoded as UTF-8 text.
                        val available = stream.available()
                        val bytes = ByteArray(available)
                        stream.read(bytes, 0, available)
                        val json = String(bytes, charset("UTF-8"))
                        ConfigContainer.copyOf(JSONObject(json))
                    } catch (e: JSONException) {
                        null
                    } catch (e: FileNotFoundException) {
                        null
                    } finally {
                        // Closing in finally releases the file after success and after both caught
                        // errors; other IO exceptions still reach the caller once the stream is
                        // closed.
                        stream?.close()
                    }
                }
            }
        }
    }
}
