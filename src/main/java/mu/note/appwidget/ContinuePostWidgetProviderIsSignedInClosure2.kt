/*
 * A suspend function object that reports whether an account is logged in, according to
 * AccountService.
 */
package mu.note.appwidget

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import mu.note.service.AccountService

internal class ContinuePostWidgetProviderIsSignedInClosure2(
    private val context: Context
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        // AccountService is initialized with the application context on every call, before the
        // login check reads it.
        AccountService.initialize(context.applicationContext, null, null)
        return AccountService.isLoggedIn()
    }
}
