package mu.note.util

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import mu.note.NoteApp

/** The Google sign-in client for the server's OAuth client id (null without an id). */
object SocialConfiguration {
    fun getGoogleSignInClient(clientId: String): GoogleSignInClient? {
        // Without a client id there is no Google sign-in, so callers get null instead of a client.
        if (clientId.isEmpty()) return null
        // The ID token is requested for this client id, and the email along with it.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(clientId)
            .requestEmail()
            .build()
        // The application context keeps the client from holding on to an activity.
        return GoogleSignIn.getClient(NoteApp.getApplicationInstance(), options)
    }
}
