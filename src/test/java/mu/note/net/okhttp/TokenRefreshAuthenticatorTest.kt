package mu.note.net.okhttp

import kotlinx.coroutines.runBlocking
import mu.note.repository.NotesRepositoryImpl
import mu.note.service.AccountService
import mu.note.testing.logIn
import mu.note.testing.noteStub
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenRefreshAuthenticatorTest {

    @Test
    fun expiredAccessTokenIsRefreshedAndTheCallRetried() = runBlocking {
        logIn("ken@example.com", "password2")
        val expired = AccountService.accessToken
        noteStub.store.expireAccessTokens()

        val timeline = NotesRepositoryImpl(RuntimeEnvironment.getApplication()).timeline(1, null).data

        assertTrue(timeline?.noteList.orEmpty().isNotEmpty())
        assertNotEquals(expired, AccountService.accessToken)
    }
}
