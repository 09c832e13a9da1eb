/*
 * Refreshes one widget for an optional filter: it loads the stats and then the published-note
 * count, one after the other, builds the views with the current login state, and pushes them to
 * that widget id.
 */
package mu.note.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import mu.note.service.AccountService

internal class DashboardShortWidgetProviderFilteredWidgetClosure(
    private val provider: DashboardShortWidgetProvider,
    private val context: Context,
    private val filter: String?,
    private val appWidgetId: Int,
    private val manager: AppWidgetManager,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dashboard = provider.fetchPV(context, filter)
        val noteCount = provider.fetchNoteCount(context)
        val views = provider.buildWidgetViews(
            context = context,
            uid = appWidgetId,
            dashboard = dashboard,
            noteExist = noteCount > 0,
            isLoggedIn = AccountService.isLoggedIn(),
        )
        // Failed fetches arrive as a null dashboard or a count of 0, so the widget shows the error
        // or empty view.
        manager.updateAppWidget(appWidgetId, null)
        manager.updateAppWidget(appWidgetId, views)
    }
}
