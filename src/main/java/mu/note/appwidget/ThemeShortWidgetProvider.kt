/*
 * Runs the small theme widget. Each update, or a RELOAD broadcast for one widget id, pushes a
 * loading layout straight away and launches a main-dispatcher coroutine that fetches a theme on
 * the IO dispatcher and then pushes the result. fetchTheme keeps only contests in the THEME
 * hashtag category and picks one of them at random. buildViews shows the loading panel, the error
 * panel with a reload button, or the theme itself with a tap that opens WidgetProxyActivity for
 * its hashtag.
 */
package mu.note.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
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
import mu.note.model.hashTag.HashTagCategory
import mu.note.presentation.appLink.WidgetProxyActivity
import mu.note.service.ContestService
import mu.note.tracking.EventTracker
import timber.log.Timber

/** The small theme widget: one open posting theme, picked at random; a tap opens its hashtag. */
class ThemeShortWidgetProvider : AppWidgetProvider() {

    /**
     * The install event is logged on every update, then each widget id is reloaded independently.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        EventTracker(context).trackInstalledWidget("ThemeWidget")
        appWidgetIds.forEach { reload(context, it, appWidgetManager) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID. It is used both when the extra is missing
        // and when there is no intent.
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
        // Only a RELOAD broadcast with a real widget id is handled here. Standard widget
        // broadcasts go to super, which dispatches them to onUpdate.
        if (context != null && intent?.action == WidgetAction.RELOAD.value && appWidgetId != 0) {
            reload(context, appWidgetId, AppWidgetManager.getInstance(context))
        } else {
            super.onReceive(context, intent)
        }
    }

    private fun reload(context: Context, appWidgetId: Int, manager: AppWidgetManager) {
        // The coroutine is dispatched on the main thread, so its body starts only after reload
        // returns. The loading views pushed below therefore go out first, and the result replaces
        // them later.
        CoroutineScope(Dispatchers.Main).launch {
            // loading is false here whatever the fetch returns, so the widget always leaves the
            // loading state, showing either the theme or the error panel.
            val views = buildViews(context, appWidgetId, fetchTheme(context), false)
            manager.updateAppWidget(appWidgetId, null)
            manager.updateAppWidget(appWidgetId, views)
        }
        manager.updateAppWidget(appWidgetId, null)
        manager.updateAppWidget(appWidgetId, buildViews(context, appWidgetId, null, true))
    }

    private suspend fun fetchTheme(context: Context): WidgetTheme? = withContext(Dispatchers.IO) {
        try {
            ContestService.initialize(context)
            // A null contest list, no THEME contests, or an empty filtered list all end as null
            // through randomOrNull. Each of these shows the error panel.
            ContestService.fetchContests()
                ?.filter { it.hashTagCategory() == HashTagCategory.THEME }
                ?.randomOrNull()
                ?.let { WidgetTheme.convert(it) }
        } catch (throwable: Throwable) {
            // Any exception, including one from initialize, is logged at info level and also
            // produces null.
            Timber.i(throwable.message)
            null
        }
    }

    private fun buildViews(context: Context, appWidgetId: Int, theme: WidgetTheme?, loading: Boolean) =
        RemoteViews(context.packageName, R.layout.widget_theme_short).apply {
            // The three panels are set on every build. loading true with no theme shows only the
            // loading panel, loading false with no theme shows only the error panel, and a theme
            // shows theme_content.
            setViewVisibility(R.id.loading, if (loading) View.VISIBLE else View.GONE)
            setViewVisibility(R.id.error_view, if (!loading && theme == null) View.VISIBLE else View.GONE)
            setViewVisibility(R.id.theme_content, if (theme != null) View.VISIBLE else View.GONE)
            if (theme != null) {
                setTextViewText(R.id.theme_title, theme.title)
                // The post count is formatted through the countUnit string.
                setTextViewText(R.id.theme_post_count, context.getString(R.string.countUnit, theme.count))
                val intent = Intent(context, WidgetProxyActivity::class.java).apply {
                    action = WidgetAction.HASHTAG.value
                    putExtras(Bundle().apply {
                        putSerializable(WidgetKind::class.java.name, WidgetKind.ThemeWidget)
                        // The hashtag goes in the widget_hashtag extra, and the widget kind is
                        // stored under WidgetKind's class name.
                        putString("widget_hashtag", theme.hashTag)
                    })
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // The request code is the widget id, so each widget has its own PendingIntent.
                // FLAG_UPDATE_CURRENT replaces the hashtag extra when a later reload picks a
                // different theme.
                setOnClickPendingIntent(
                    R.id.theme_content,
                    PendingIntent.getActivity(
                        context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            } else if (!loading) {
                // While loading, no click target is set at all. The reload button is wired only in
                // the error state.
                val reloadIntent = Intent(context, ThemeShortWidgetProvider::class.java).apply {
                    action = WidgetAction.RELOAD.value
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                }
                // The broadcast also uses the widget id as its request code, so a reload refreshes
                // only the widget that was tapped.
                setOnClickPendingIntent(
                    R.id.reload,
                    PendingIntent.getBroadcast(
                        context, appWidgetId, reloadIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
        }
}
