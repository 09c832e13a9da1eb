/*
 * Checks the account service's logout and email-confirmation handling against the shared stub.
 * Logout must end the session both in the app and on the stub. A flag set on the stub's user
 * record must lift the edit restriction and emit one event when a screen resumes. The @After step
 * restores what the tests change, because the stub's store outlives each test.
 */
package mu.note.service

import kotlinx.coroutines.runBlocking
import mu.note.notification.GlobalRelay
import mu.note.presentation.home.HomeActivity
import mu.note.testing.logIn
import mu.note.testing.noteStub
import mu.note.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AccountLogoutServiceTest {
    /**
     * Reads the stub's user record afresh on each use, so changes made to it reach the server's
     * answers.
     */
    private val aoi get() = noteStub.store.users.values.first { it.urlname == "aoi" }

    @After
    fun logOutAndConfirmTheMail() {
        // Clears the locally stored user so the next test starts signed out.
        runBlocking { AccountService.userLocalDataSource?.clear() }
        aoi.emailConfirmed = true
    }

    @Test
    fun logoutRevokesTheSessionAndForgetsTheUser() {
        val token = logIn("aoi@example.com", "password1").accessToken
        assertTrue(AccountService.isLoggedIn())
        assertEquals("aoi", AccountService.getCurrentUser()?.urlName)

        runBlocking { LogoutService.logout() }
        waitUntil { !AccountService.isLoggedIn() }
        assertNull(AccountService.getCurrentUser())
        // The stub no longer knows the old access token, so the session was ended on the server
        // too.
        assertNull(noteStub.store.session(token))
    }

    @Test
    fun anUnconfirmedMailRestrictsEditingUntilHomeFindsItConfirmedOnResume() {
        // The record is marked unconfirmed before login, so the login response carries the
        // restriction.
        aoi.emailConfirmed = false
        logIn("aoi@example.com", "password1")
        assertTrue(AccountService.isEmailUnconfirmed() && AccountService.isEditRestricted())

        aoi.emailConfirmed = true
        val confirmed = mutableListOf<Any>()
        val subscription = GlobalRelay.emailConfirmed.subscribe { confirmed.add(it) }
        // The HomeActivity is only constructed, not set up; the resume hook gets it directly, with
        // no lifecycle run.
        runBlocking { AccountService.onActivityResumed(Robolectric.buildActivity(HomeActivity::class.java).get()) }
        // The subscription is disposed before the checks, so only events raised during the resume
        // are counted.
        subscription.dispose()
        assertFalse(AccountService.isEditRestricted())
        // Exactly one confirmation event is raised.
        assertEquals(1, confirmed.size)
    }
}
