package mu.note.presentation.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import kotlinx.coroutines.runBlocking
import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.presentation.home.HomeActivity
import mu.note.service.AccountService
import mu.note.testing.noteStub
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleOAuthActivityTest {
    @Test
    fun aGoogleSignInKeepsTheSessionsRefreshTokenAndExpiry() {
        val user = noteStub.store.addUser("gen_google", "gen@example.com", "genpass12", "Gen").apply { oauth["google"] = "google:token-42" }
        signOut()
        RemoteConfigLocalDataSourceImpl.googleClientId = "note-client-id"
        val activity = Robolectric.buildActivity(GoogleOAuthActivity::class.java).setup().get()
        // Google's sign-in screen answers with the account and its ID token
        val account = GoogleSignInAccount.zab("""{"id":"g1","tokenId":"google-id-token-42","expirationTime":"4102444800","obfuscatedIdentifier":"g1","grantedScopes":[]}""")
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        waitUntil { activity.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val stored = runBlocking { AccountService.userLocalDataSource!!.fetchDataStore()!! } // as stored (the memory copy keeps no expiry)
        assertEquals(user.id, noteStub.store.access[stored.accessToken]?.userId)
        assertEquals(user.id, noteStub.store.refresh[stored.refreshToken]?.userId)
        assertTrue(stored.expiresIn!!.toLong() > 0)
    }
}
