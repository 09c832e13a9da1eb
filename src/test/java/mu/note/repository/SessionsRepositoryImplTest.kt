/*
 * Checks sign-up, login and a failed login against the stub. Each session is checked by what a
 * later authenticated call returns: the current user's url name, or the error fields of the
 * failure.
 */
package mu.note.repository

import kotlinx.coroutines.runBlocking
import mu.note.net.ApiResponseException
import mu.note.net.NoteClient
import mu.note.service.AccountService
import mu.note.testing.logIn
import mu.note.testing.noteStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionsRepositoryImplTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun signUpCreatesAnAccountWhoseTokenReachesTheCurrentUser() = runBlocking {
        // Reading noteStub starts the stub and points the API base URL at it before any client is
        // built.
        noteStub
        val repository = SessionsRepositoryImpl(context)
        // As SignUpWithMailPresenterImplSignUpClosure calls it.
        val user = NoteClient.builder(repository.context).signUp("riku", "riku@example.com", "password9", "password9", null, null).data!!
        // Storing the returned tokens makes the following current-user call authenticated as the
        // new account.
        AccountService.registerAccessToken(user.accessToken.orEmpty(), user.expiresIn.orEmpty(), user.refreshToken.orEmpty())

        assertEquals("riku", CurrentUserRepositoryImpl(context).fetchCurrentUser().data?.urlName)
    }

    @Test
    fun logInKeepsASessionThatAuthenticatedCallsCarry() = runBlocking {
        logIn("ken@example.com", "password2")

        assertTrue(AccountService.isLoggedIn())
        assertEquals("ken", CurrentUserRepositoryImpl(context).fetchCurrentUser().data?.urlName)
    }

    @Test
    fun wrongPasswordFailsWithTheServersErrorAsApiResponseException() = runBlocking {
        noteStub
        try {
            // A wrong password must throw; if the call returns, fail ends the test.
            SessionsRepositoryImpl(context).signIn("aoi@example.com", "wrong")
            fail("signed in with a wrong password")
        } catch (e: ApiResponseException) {
            // Status, error type and message come from the stub's error response, carried on the
            // exception.
            assertEquals(400, e.statusCode)
            assertEquals("auth", e.errorType)
            assertEquals("The email address or password is wrong", e.errorMessage)
        }
    }
}
