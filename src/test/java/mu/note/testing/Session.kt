package mu.note.testing

import kotlinx.coroutines.runBlocking
import mu.note.model.creator.User
import mu.note.repository.SessionsRepositoryImpl
import mu.note.service.AccountService
import org.robolectric.RuntimeEnvironment

/** Logs in through the app's SessionsRepository and keeps the session as the login screen does (LoginPresenterImplInitClosure8). */
fun logIn(email: String, password: String): User = runBlocking {
    // Touching noteStub starts the stub and sets note.api.baseUrl before the repository makes its
    // first call.
    noteStub
    val user = SessionsRepositoryImpl(RuntimeEnvironment.getApplication()).signIn(email, password).data!!
    AccountService.storeUser(user)
    // Token fields the user lacks are passed as empty strings.
    AccountService.registerAccessToken(user.accessToken.orEmpty(), user.expiresIn.orEmpty(), user.refreshToken.orEmpty())
    user
}
