package mu.note.util

import java.util.concurrent.atomic.AtomicReference

// Every type variant behaves the same way.
class JsonResultRunnable(
  private val callback: (result: String?) -> Unit,
  private val jsonString: AtomicReference<String?>,
  @Suppress("UNUSED_PARAMETER") type: Int
) : Runnable {
  /**
   * Reads the reference only when run, so values set before running are seen.
   */
  override fun run() {
    callback(jsonString.get())
  }
}
