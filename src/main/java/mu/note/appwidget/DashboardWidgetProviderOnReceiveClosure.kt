/*
 * The body of the dashboard widget's receive coroutine. It maps the intent's action to a period
 * filter, reads the widget id, and then runs DashboardWidgetProviderFilteredWidgetClosure in the
 * same scope, waiting for it to finish. Actions it does not know, including a null intent, are
 * passed to the provider's superOnReceive.
 */
package mu.note.appwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import mu.note.model.appwidget.WidgetAction

/** A period filter tap or a reload redraws the widget; anything else goes to AppWidgetProvider. */
internal class DashboardWidgetProviderOnReceiveClosure(
    private val context: Context,
    private val intent: Intent?,
    private val provider: DashboardWidgetProvider,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val filter = when (val action = intent?.action) {
            // The four actions that carry a filter are turned into a filter by filterFromAction.
            DashboardWidgetProvider.ACTION_WIDGET_FILTER_WEEKLY,
            DashboardWidgetProvider.ACTION_WIDGET_FILTER_MONTHLY,
            DashboardWidgetProvider.ACTION_WIDGET_FILTER_YEARLY,
            DashboardWidgetProvider.ACTION_WIDGET_FILTER_ALL -> DashboardWidgetProvider.filterFromAction(action)
            // RELOAD yields a null filter, the same value that the update path passes.
            WidgetAction.RELOAD.value -> null
            else -> return provider.superOnReceive(context, intent)
        }
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        // Without a widget id, the broadcast is dropped: nothing is drawn and it is not passed to
        // super.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) return
        val manager = AppWidgetManager.getInstance(context)
        // invoke is called directly instead of being launched, so this coroutine suspends until
        // the redraw is done.
        DashboardWidgetProviderFilteredWidgetClosure(provider, context, filter, appWidgetId, manager).invoke(scope)
    }
}
