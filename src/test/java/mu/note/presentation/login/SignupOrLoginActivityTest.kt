/*
 * Robolectric tests of the sign-up or login chooser. Before any test in the class runs, the
 * companion sets the Remote Config system properties so X sign-in is on and Google's is off, and
 * it clears them once the class is done. One test waits for that config to load and checks which
 * icons the chooser shows. The other hides the view model's content and checks that the toolbar
 * title stays on screen.
 */
package mu.note.presentation.login

import android.view.View
import mu.note.service.FirebaseService
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignupOrLoginActivityTest {
    // Remote Config (read when the app starts) switches X sign-in on and Google's off.
    companion object {
        @BeforeClass @JvmStatic fun onlyX() {
            System.setProperty("note.remoteConfig.is_twitter_login_enabled", "true")
            System.setProperty("note.remoteConfig.is_google_login_enabled", "false")
        }

        @AfterClass @JvmStatic fun back() {
            // Clearing the properties keeps these flags out of test classes that run later in the
            // same JVM.
            System.clearProperty("note.remoteConfig.is_twitter_login_enabled")
            System.clearProperty("note.remoteConfig.is_google_login_enabled")
        }
    }

    @Test
    fun withOnlyXSignInOnTheChooserShowsOnlyTheXIcon() {
        noteStub
        // Until the data source exists, the safe-call chain yields null, and null == false is
        // false, so the wait goes on until the store really reports Google sign-in off.
        waitUntil { FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.isGoogleLoginEnabled == false }
        val activity = Robolectric.buildActivity(SignupOrLoginActivity::class.java).setup().get()
        waitUntil { activity.binding.socialLayout.isShown }
        // With these flags iconImage must be visible and helpImage gone.
        assertEquals(View.VISIBLE, activity.binding.iconImage.visibility)
        assertEquals(View.GONE, activity.binding.helpImage.visibility)
    }

    @Test
    fun hiddenContentKeepsTheToolbarShown() {
        val activity = Robolectric.buildActivity(SignupOrLoginActivity::class.java).setup().get()
        // The view model is changed directly; !! throws if the binding has no view model.
        activity.binding.viewModel!!.contentVisible.value = false
        waitUntil { "Sign up with email" !in activity.shownTexts() }
        // The shown-text list is the failure message, so a failing run prints what was actually on
        // screen.
        assertTrue(activity.shownTexts().toString(), "note" in activity.shownTexts())
    }
}
