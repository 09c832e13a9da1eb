/*
 * Refreshes one widget instance. It fetches page-view data for the given filter (null means the
 * stored filter) and then the own-note count, one after the other. It builds views from those
 * results and the current login state, then applies them with the same null-then-views update that
 * onUpdate uses.
 */
package mu.note.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context

import kotlinx.coroutines.CoroutineScope

import mu.note.service.AccountService

internal class DashboardWidgetProviderFilteredWidgetClosure(
    private val provider: DashboardWidgetProvider,
    private val context: Context,
    private val filter: String?,
    private val appWidgetId: Int,
    private val manager: AppWidgetManager
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val pvResponse = provider.fetchPV(context, filter)
        val ownNoteCount = provider.fetchNoteCount(context)
        val views = provider.buildViews(
            context = context,
            appWidgetId = appWidgetId,
            dashboard = pvResponse,
            existOwnNote = ownNoteCount > 0,
            login = AccountService.isLoggedIn()
        )
        manager.updateAppWidget(appWidgetId, null)
        manager.updateAppWidget(appWidgetId, views)
    }
}
