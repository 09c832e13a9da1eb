/*
 * Shows up to ten randomly chosen theme contests in a home-screen widget. When the system sends an
 * update, or the widget's own reload button sends a RELOAD broadcast, the provider first pushes a
 * loading layout. It then fetches themes in a main-thread coroutine and replaces that layout with
 * one of the three states built by buildViews: error, empty or list. goAsync keeps the broadcast
 * alive until the coroutine ends, and invokeOnCompletion calls finish whether the coroutine
 * succeeds, fails or is cancelled.
 */
package mu.note.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.note.R
import mu.note.model.appwidget.WidgetAction
import mu.note.model.appwidget.WidgetKind
import mu.note.model.appwidget.WidgetTheme
import mu.note.model.appwidget.WidgetThemeList
import mu.note.model.hashTag.HashTagCategory
import mu.note.presentation.appLink.WidgetProxyActivity
import mu.note.service.ContestService
import mu.note.tracking.EventTracker
import timber.log.Timber
import java.util.Date

/**
 * テーマウィジェットのプロバイダー
 */
class ThemeWidgetProvider : AppWidgetProvider() {

    /**
     * Runs on the IO dispatcher and yields three kinds of result. It returns null when
     * fetchContests returns null or anything throws. It returns an empty list when no contest is
     * in the THEME category. Otherwise it returns at most ten shuffled themes; for example, 12
     * THEME contests out of 25 give 10 random ones.
     */
    private suspend fun fetchThemes(context: Context): WidgetThemeList? = withContext(Dispatchers.IO) {
        try {
            ContestService.initialize(context)
            val themes = ContestService.fetchContests()
                ?.filter { it.hashTagCategory() == HashTagCategory.THEME }
                ?.shuffled()
                ?.take(10)
                ?.map { WidgetTheme.convert(it) }
                ?: return@withContext null

            return@withContext WidgetThemeList(ArrayList(themes))
        } catch (throwable: Throwable) {
            // Only the message is logged; every failure becomes null, which buildViews shows as
            // the error view.
            Timber.i(throwable.message)
        }
        return@withContext null
    }



    /**
     * Handles only RELOAD itself; every other action goes to super, which calls onUpdate and the
     * other callbacks. A null context or a missing widget ID makes the reload do nothing.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == WidgetAction.RELOAD.value) {
            if (context != null) {
                // RELOAD intents come from the PendingIntent built in buildViews, which carries
                // the widget ID.
                val appWidgetId = intent.getIntExtra(EXTRA_APPWIDGET_ID, NO_ID)
                if (appWidgetId != NO_ID) {
                    val manager = AppWidgetManager.getInstance(context)
                    // Keeps the broadcast until the themes have been fetched
                    val pendingResult = goAsync()
                    // Dispatchers.Main always posts the coroutine rather than running it inline,
                    // so the loading views below are applied before the fetched views replace
                    // them.
                    CoroutineScope(Dispatchers.Main).launch {
                        val list = fetchThemes(context)
                        val views = buildViews(this@ThemeWidgetProvider, context, appWidgetId, list)
                        manager.updateAppWidget(appWidgetId, null)
                        manager.updateAppWidget(appWidgetId, views)
                    }.invokeOnCompletion { pendingResult.finish() }
                    val views = buildLoadingViews(context)
                    manager.updateAppWidget(appWidgetId, null)
                    manager.updateAppWidget(appWidgetId, views)
                }
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Tracked on every onUpdate call, not only the first placement of a widget.
        EventTracker(context).trackInstalledWidget("ThemeWidget")
        // Keeps the broadcast until the themes have been fetched
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            val list = fetchThemes(context)
            // One fetch serves every widget ID, but each ID gets its own views because the
            // PendingIntents are keyed by that ID.
            appWidgetIds.forEach { appWidgetId ->
                val views = buildViews(this@ThemeWidgetProvider, context, appWidgetId, list)
                appWidgetManager.updateAppWidget(appWidgetId, null)
                appWidgetManager.updateAppWidget(appWidgetId, views)
            }
        }.invokeOnCompletion { pendingResult.finish() }
        // Loading state is shown until the themes have been fetched
        val views = buildLoadingViews(context)
        // The array overload applies the same loading views to all IDs in one call.
        appWidgetManager.updateAppWidget(appWidgetIds, null)
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }

    companion object {
        /**
         * Sentinel for a missing ID; it has the same value as
         * AppWidgetManager.INVALID_APPWIDGET_ID.
         */
        const val NO_ID = 0

        fun buildLoadingViews(
            context: Context
        ): RemoteViews {
            return RemoteViews(context.packageName, R.layout.widget_theme).let { rv ->
                rv.setViewVisibility(R.id.widget_list_view, View.GONE)
                rv.setViewVisibility(R.id.empty_view, View.GONE)
                rv.setViewVisibility(R.id.error_view, View.GONE)
                rv.setViewVisibility(R.id.loading, View.VISIBLE)
                rv
            }
        }

        /**
         * Chooses the state from the list: null means the error view with a reload button, a null
         * or empty data means the empty view, and anything else means the scrolling list.
         */
        fun buildViews(
            provider: ThemeWidgetProvider,
            context: Context,
            appWidgetId: Int,
            list: WidgetThemeList?
        ): RemoteViews {
            return RemoteViews(context.packageName, R.layout.widget_theme).let { rv ->

                val widgetClass = ThemeWidgetProvider::class.java
                if (list == null) {
                    rv.setViewVisibility(R.id.widget_list_view, View.GONE)
                    rv.setViewVisibility(R.id.empty_view, View.GONE)
                    rv.setViewVisibility(R.id.error_view, View.VISIBLE)
                    rv.setViewVisibility(R.id.loading, View.GONE)
                    val reloadIntent = Intent(context, widgetClass)
                    reloadIntent.action = WidgetAction.RELOAD.value
                    reloadIntent.putExtra(EXTRA_APPWIDGET_ID, appWidgetId)
                    // Using appWidgetId as the request code gives each widget a separate
                    // PendingIntent. Intent matching ignores extras, so without it all widgets
                    // would share one intent, and FLAG_UPDATE_CURRENT would leave only the last
                    // widget ID in it.
                    val reloadPendingIntent = PendingIntent.getBroadcast(
                        context,
                        appWidgetId,
                        reloadIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    rv.setOnClickPendingIntent(R.id.reload, reloadPendingIntent)
                } else if (list.data.isNullOrEmpty()) {
                    rv.setViewVisibility(R.id.widget_list_view, View.GONE)
                    rv.setViewVisibility(R.id.empty_view, View.VISIBLE)
                    rv.setViewVisibility(R.id.error_view, View.GONE)
                    rv.setViewVisibility(R.id.loading, View.GONE)
                    // NEW_TASK is required to start an activity from a broadcast context. The
                    // WidgetKind extra is keyed by its class name.
                    val proxy = Intent(context, WidgetProxyActivity::class.java)
                    proxy.action = WidgetAction.HOME.value
                    val extras = Bundle()
                    extras.putSerializable(WidgetKind::class.java.name, WidgetKind.ThemeWidget)
                    proxy.putExtras(extras)
                    proxy.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    val proxyPendingIntent = PendingIntent.getActivity(
                        context,
                        appWidgetId,
                        proxy,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    rv.setOnClickPendingIntent(R.id.root_content, proxyPendingIntent)
                } else {
                    rv.setViewVisibility(R.id.widget_list_view, View.VISIBLE)
                    rv.setViewVisibility(R.id.empty_view, View.GONE)
                    rv.setViewVisibility(R.id.error_view, View.GONE)
                    rv.setViewVisibility(R.id.loading, View.GONE)
                    val svcIntent = Intent(context, ThemeWidgetService::class.java)
                    svcIntent.putExtra(EXTRA_APPWIDGET_ID, appWidgetId)
                    list.data?.let {
                        if (it.isNotEmpty()) {
                            val extras = Bundle()
                            // The whole list travels serialized in a Bundle nested under the
                            // "widget_theme" extra for ThemeWidgetService.
                            extras.putSerializable(WidgetThemeList::class.java.name, list)
                            svcIntent.putExtra("widget_theme", extras)
                        }
                    }
                    // The timestamp goes into the data URI on the next line. Intent.filterEquals
                    // ignores extras but compares data, so each refresh gives the remote adapter
                    // an intent that differs from earlier ones.
                    svcIntent.putExtra("widget_updated_at", Date().time)
                    svcIntent.data = Uri.parse(svcIntent.toUri(Intent.URI_INTENT_SCHEME))
                    rv.setRemoteAdapter(R.id.widget_list_view, svcIntent)
                    // The loading view is shown while the adapter has no items.
                    rv.setEmptyView(R.id.widget_list_view, R.id.loading)

                    // The template is combined with the fill-in intents set on individual list
                    // items. On API 31 and above, a template must be FLAG_MUTABLE for those extras
                    // to merge in.
                    val clickIntent = Intent(context, WidgetProxyActivity::class.java)
                    val clickPendingIntent: PendingIntent = PendingIntent.getActivity(
                        context,
                        appWidgetId,
                        clickIntent,
                        if (Build.VERSION.SDK_INT >= 31) {
                            PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                        } else {
                            PendingIntent.FLAG_UPDATE_CURRENT
                        }
                    )
                    rv.setPendingIntentTemplate(R.id.widget_list_view, clickPendingIntent)
                }
                rv
            }
        }
    }
}
