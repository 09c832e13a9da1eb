/*
 * Reads a Serializable extra from a Bundle or an Intent, using the typed getter on API 33 and
 * later and the deprecated untyped one below that.
 */
package mu.note.presentation.appLink

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

// Reads Serializable extras the way each API level allows.
object AppLinkIntentExtras {
    @Suppress("DEPRECATION")
    fun getSerializable(bundle: Bundle, key: String): Serializable? =
        if (Build.VERSION.SDK_INT >= 33) {
            // The typed getter returns null when the key is missing.
            bundle.getSerializable(key, Serializable::class.java)
        } else {
            bundle.getSerializable(key)
        }

    /**
     * Delegates to getSerializable and behaves exactly like it.
     */
    fun getSerializableCompat(bundle: Bundle, key: String): Serializable? = getSerializable(bundle, key)

    @Suppress("DEPRECATION")
    fun getSerializableExtra(intent: Intent, key: String): Serializable? =
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra(key, Serializable::class.java)
        } else {
            intent.getSerializableExtra(key)
        }
}
