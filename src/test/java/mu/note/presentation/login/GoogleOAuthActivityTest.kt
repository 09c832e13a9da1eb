/*
 * Signs in through Google with a client ID set in remote config. The test answers the sign-in
 * intent the activity starts with a canned result for an account linked to a note user, then
 * expects log-in and a start of HomeActivity. The @After hook clears the client ID as well as
 * signing out.
 */
package mu.note.presentation.login

import android.app.Activity
import mu.note.datasource.RemoteConfigLocalDataSourceImpl
import mu.note.presentation.home.HomeActivity
import mu.note.service.AccountService
import mu.note.testing.googleSignInResult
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
        signOut() // the test before may have left its user signed in
        // The client ID is set before the activity is built, and logOut() resets it to null
        // afterwards.
        RemoteConfigLocalDataSourceImpl.googleClientId = "note-app.apps.example"
        val activity = Robolectric.buildActivity(GoogleOAuthActivity::class.java).setup().get()
        val signIn = shadowOf(activity).nextStartedActivityForResult.intent
        // Google's sign-in screen (Play services) answers with aoi's linked account and its ID token
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, googleSignInResult("aoi@gmail.example"))
        waitUntil { AccountService.isLoggedIn() }
        // Log-in can finish before home is started, so the test waits for a started activity
        // before taking it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
