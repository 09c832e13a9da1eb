/*
 * Suspend function object that refreshes one app widget: it gets a signed-in flag on the main
 * dispatcher, then post counts on the IO dispatcher, has the provider build RemoteViews from both,
 * and pushes them to the AppWidgetManager.
 */
package mu.note.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ContinuePostWidgetProviderReloadWidgetClosure(
    private val provider: ContinuePostWidgetProvider,
    private val context: Context,
    private val appWidgetId: Int,
    private val manager: AppWidgetManager
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val isSignedIn = withContext(Dispatchers.Main, ContinuePostWidgetProviderIsSignedInClosure2(context))
        // Runs only after the main-thread step has returned, because each withContext suspends
        // until its block finishes.
        val continuousPostCounts =
            withContext(Dispatchers.IO, ContinuePostWidgetProviderFetchContinuousPostCountsClosure2(context))
        val views = provider.buildRemoteViews(context, appWidgetId, continuousPostCounts, isSignedIn)
        // 一度クリアしてから新しいViewを反映する
        manager.updateAppWidget(appWidgetId, null)
        manager.updateAppWidget(appWidgetId, views)
    }
}
