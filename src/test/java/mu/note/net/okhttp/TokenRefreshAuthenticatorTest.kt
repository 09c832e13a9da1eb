/*
 * Calls real repositories against the note stub after the stub expires the issued access tokens.
 * Each test checks that the call still returns data and that the stored token changed. One test
 * covers a logged-in user, the other a guest whose token comes from a point purchase.
 */
package mu.note.net.okhttp

import kotlinx.coroutines.runBlocking
import mu.note.net.NoteClient
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.PointsRepositoryImpl
import mu.note.service.AccountService
import mu.note.testing.logIn
import mu.note.testing.noteStub
import org.junit.Assert.assertEquals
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
        // Expiring after login means the timeline request goes out with a token the stub has
        // expired. Non-empty notes together with a changed accessToken show that a refresh and a
        // retry took place.
        noteStub.store.expireAccessTokens()

        val timeline = NotesRepositoryImpl(RuntimeEnvironment.getApplication()).timeline(1, null).data

        assertTrue(timeline?.noteList.orEmpty().isNotEmpty())
        assertNotEquals(expired, AccountService.accessToken)
    }

    @Test
    fun expiredGuestTokenIsRefreshedAndTheCallRetried() = runBlocking {
        // Evaluated only for its side effect, and the value is unused.
        noteStub
        AccountService.userLocalDataSource?.clear() // logged out, as NoteApp.clear
        val points = PointsRepositoryImpl(RuntimeEnvironment.getApplication())
        // A guest's point purchase hands out the guest token (NotePurchasePresenterImplRegisterPointPurchaseClosure).
        val token = NoteClient.builder(points.context).registerPointPurchase("note_point_500", "signature").data!!.guestAccessToken!!
        // Stores the purchase's guest token the same way the app does, so the refresh below starts
        // from this token.
        AccountService.registerGuestAccessToken(token.accessToken.orEmpty(), token.expiresIn.orEmpty(), token.refreshToken.orEmpty())
        noteStub.store.expireAccessTokens()

        assertEquals(550, points.getRemainingPoint().data?.pointBalance?.total)
        // The guest token must differ from the one issued at purchase, showing it was replaced
        // during the balance call.
        assertNotEquals(token.accessToken, AccountService.guestToken)
    }
}
