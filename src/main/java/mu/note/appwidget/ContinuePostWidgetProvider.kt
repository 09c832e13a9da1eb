/*
 * Runs the continue-posting home-screen widget. On each update, or on a RELOAD broadcast for one
 * widget id, reload pushes a loading layout straight away and launches a main-dispatcher coroutine
 * whose body is ContinuePostWidgetProviderReloadWidgetClosure. buildRemoteViews turns the sign-in
 * state and the streak counts into exactly one of five visible panels and wires that panel's taps.
 * The login, signup, add-note and streak taps open WidgetProxyActivity with a WidgetAction and the
 * widget kind. The error panel's reload button sends a RELOAD broadcast back to this provider,
 * which onReceive handles.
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
import mu.note.R
import mu.note.model.appwidget.WidgetAction
import mu.note.model.appwidget.WidgetKind
import mu.note.model.badges.ContinuousPostCountsResponse
import mu.note.presentation.appLink.WidgetProxyActivity
import mu.note.tracking.EventTracker

/** The continue-posting widget: the user's daily, weekly and monthly posting streaks. */
class ContinuePostWidgetProvider : AppWidgetProvider() {

    /**
     * The install event is logged on every update, then each widget id is reloaded independently.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        EventTracker(context).trackInstalledWidget("ContinuePostWidget")
        appWidgetIds.forEach { reload(context, it, appWidgetManager) }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID. It is used both when the extra is missing
        // and when there is no intent.
        val appWidgetId = intent?.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0) ?: 0
        // Only a RELOAD broadcast with a real widget id is handled here. Standard widget
        // broadcasts go to super, which dispatches them to onUpdate and the other callbacks.
        if (context != null && intent?.action == WidgetAction.RELOAD.value && appWidgetId != 0) {
            reload(context, appWidgetId, AppWidgetManager.getInstance(context))
        } else {
            super.onReceive(context, intent)
        }
    }

    private fun reload(context: Context, appWidgetId: Int, manager: AppWidgetManager) {
        // The coroutine is launched before the loading views below are pushed. Because it is
        // dispatched on Dispatchers.Main and this runs on the main thread, its body starts only
        // after reload has returned.
        CoroutineScope(Dispatchers.Main).launch(
            block = ContinuePostWidgetProviderReloadWidgetClosure(this, context, appWidgetId, manager)
        )
        manager.updateAppWidget(appWidgetId, null)
        // Passing null for both counts and isSignedIn selects the loading panel.
        manager.updateAppWidget(appWidgetId, buildRemoteViews(context, appWidgetId, null, null))
    }

    /** isSignedIn null: still loading. */
    internal fun buildRemoteViews(
        context: Context,
        appWidgetId: Int,
        counts: ContinuousPostCountsResponse?,
        isSignedIn: Boolean?
    ): RemoteViews = RemoteViews(context.packageName, R.layout.widget_continue_post).apply {
        // The checks run in order, so the sign-in state outranks the counts. Signed out shows the
        // signup/login panel even when counts exist. Signed in with null counts shows the error
        // panel. Counts with hasEverPublishedNote false show the empty panel.
        val shown = when {
            isSignedIn == null -> R.id.loading
            !isSignedIn -> R.id.signup_or_login_view
            counts == null -> R.id.error_view
            !counts.hasEverPublishedNote -> R.id.empty_view
            else -> R.id.continue_post_area
        }
        // All five panels are set on every build, each visible or gone, so exactly one is ever
        // visible and none keeps a state from an earlier build.
        listOf(R.id.loading, R.id.signup_or_login_view, R.id.error_view, R.id.empty_view, R.id.continue_post_area)
            .forEach { setViewVisibility(it, if (it == shown) View.VISIBLE else View.GONE) }
        // Click targets are set only for the visible panel. The loading panel gets none.
        when (shown) {
            R.id.signup_or_login_view -> {
                setOnClickPendingIntent(R.id.login, proxyIntent(context, appWidgetId, WidgetAction.LOGIN))
                setOnClickPendingIntent(R.id.signup, proxyIntent(context, appWidgetId, WidgetAction.SIGNUP))
            }
            R.id.error_view -> {
                // An explicit intent to this class, so onReceive receives it as a RELOAD for this
                // widget id.
                val reloadIntent = Intent(context, ContinuePostWidgetProvider::class.java).apply {
                    action = WidgetAction.RELOAD.value
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                }
                // The request code is the widget id, so each widget keeps its own broadcast, and
                // FLAG_UPDATE_CURRENT refreshes the widget id extra on the existing PendingIntent.
                setOnClickPendingIntent(
                    R.id.reload,
                    PendingIntent.getBroadcast(
                        context, appWidgetId, reloadIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
            }
            // A null action means WidgetProxyActivity receives an intent that carries only the
            // widget kind.
            R.id.empty_view -> setOnClickPendingIntent(R.id.add_note, proxyIntent(context, appWidgetId, null))
            // counts cannot be null here, because continue_post_area is chosen only after the null
            // check. run just unwraps it.
            R.id.continue_post_area -> counts?.run {
                // A null count is shown as 0 through the number_format string; the same holds for
                // the weekly and monthly counts below.
                setTextViewText(R.id.daily_count, context.getString(R.string.number_format, daily.count ?: 0))
                setTextViewText(R.id.weekly_count, context.getString(R.string.number_format, weekly.count ?: 0))
                setTextViewText(R.id.monthly_count, context.getString(R.string.number_format, monthly.count ?: 0))
                setOnClickPendingIntent(
                    R.id.continue_post_area, proxyIntent(context, appWidgetId, WidgetAction.DASHBOARD)
                )
            }
        }
    }

    private fun proxyIntent(context: Context, appWidgetId: Int, widgetAction: WidgetAction?): PendingIntent {
        val intent = Intent(context, WidgetProxyActivity::class.java).apply {
            // With a null widgetAction, the intent's action stays unset.
            widgetAction?.let { action = it.value }
            // The widget kind is stored under WidgetKind's class name as the key.
            putExtras(Bundle().apply { putSerializable(WidgetKind::class.java.name, WidgetKind.ContinuePostWidget) })
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK
            // makes the activity start in a fresh task.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        // The request code is the widget id. Together with the different actions, this keeps one
        // PendingIntent per widget and target, and FLAG_UPDATE_CURRENT replaces its extras.
        return PendingIntent.getActivity(
            context, appWidgetId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
