/*
 * Keeps one id and password pair in the private "credentials" preferences, and each save
 * overwrites the previous pair. getCredential returns null unless both keys are present. apply
 * writes asynchronously.
 */
package mu.note.util

import android.content.Context

/** The sign-in credentials saved on this device, offered on the login screen. */
class SecureCredentialsManager(context: Context) {
    data class Credential(val id: String, val password: String)

    private val preferences = context.getSharedPreferences("credentials", Context.MODE_PRIVATE)

    fun saveCredentials(id: String, password: String) {
        preferences.edit().putString("id", id).putString("password", password).apply()
    }

    fun getCredential(): Credential? {
        val id = preferences.getString("id", null) ?: return null
        val password = preferences.getString("password", null) ?: return null
        return Credential(id, password)
    }
}
