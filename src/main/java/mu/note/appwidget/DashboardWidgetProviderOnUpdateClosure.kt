/*
 * The body of the dashboard widget's update coroutine. Each widget id is drawn by running
 * DashboardWidgetProviderFilteredWidgetClosure with a null filter.
 */
package mu.note.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** Draws each widget with the saved period filter. */
internal class DashboardWidgetProviderOnUpdateClosure(
    private val provider: DashboardWidgetProvider,
    private val context: Context,
    private val appWidgetIds: IntArray,
    private val manager: AppWidgetManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The ids are drawn one after another; each invoke completes before the next id starts,
        // and an empty array draws nothing.
        appWidgetIds.forEach { appWidgetId ->
            DashboardWidgetProviderFilteredWidgetClosure(provider, context, null, appWidgetId, manager).invoke(scope)
        }
    }
}
