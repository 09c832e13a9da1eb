package mu.note.presentation.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.presentation.home.HomeActivity
import mu.note.service.AccountService
import mu.note.testing.noteStub
import mu.note.testing.signOut
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleOAuthActivityTest {
    @After fun logOut() {
        RemoteConfigLocalDataSourceImpl.googleClientId = null
        signOut()
    }

    @Test
    fun `the linked Google account signs its note user in`() {
        noteStub
        RemoteConfigLocalDataSourceImpl.googleClientId = "note-app.apps.example"
        val activity = Robolectric.buildActivity(GoogleOAuthActivity::class.java).setup().get()
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        // Google's sign-in screen (Play services) answers with aoi's linked account and its ID token
        val account = GoogleSignInAccount.zaa(null, "google-aoi@gmail.example", "aoi@gmail.example", null, null, null, null, 4102444800L, "aoi", emptySet<Scope>())
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK,
            Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS).putExtra("googleSignInAccount", account))
        waitUntil { AccountService.isLoggedIn() }
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
