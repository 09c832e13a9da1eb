package mu.note.util

import android.content.Context

/** The User-Agent the app's requests and web views send: the app's name and version, then the system's. */
object UserAgentConfiguration {
    /**
     * If http.agent is unset, only the app part and a trailing space remain.
     */
    fun getUserAgent(context: Context): String = "note-android/8.3.0 " + System.getProperty("http.agent").orEmpty()

}
