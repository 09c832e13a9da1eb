/*
 * Drives a home-screen widget that shows a note author's total views, comments and likes for a
 * chosen period. On update it shows a loading layout and launches an update closure on the main
 * dispatcher, and broadcasts are handed to a receive closure in the same way. buildWidgetViews
 * picks one of four layouts (login prompt, error, empty, stats) from the login state, the fetched
 * dashboard and the published-note count, which fetchPV and fetchNoteCount load on the IO
 * dispatcher. The selected filter lives in AppWidgetService's store: fetchPV writes a new one, and
 * getCurrentFilter reads it back to highlight the matching button.
 */
package mu.note.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.note.R
import mu.note.model.appwidget.WidgetAction
import mu.note.model.appwidget.WidgetDashboard
import mu.note.model.appwidget.WidgetKind
import mu.note.model.note.NoteStatus
import mu.note.net.NoteClient
import mu.note.presentation.appLink.WidgetProxyActivity
import mu.note.repository.NoteListRepositoryImpl
import mu.note.repository.StatsRepositoryImpl
import mu.note.service.AppWidgetService
import mu.note.tracking.EventTracker
import timber.log.Timber

class DashboardShortWidgetProvider : AppWidgetProvider() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context ends handling here, before any coroutine starts.
        context ?: return
        // A new scope is created for each broadcast and not kept, so nothing here cancels the
        // launched work.
        CoroutineScope(Dispatchers.Main).launch(
            block = DashboardShortWidgetProviderOnReceiveClosure(context, intent, this),
        )
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Records one install event per update call, however many widget ids it covers.
        EventTracker(context).trackInstalledWidget("DashboardWidget")
        // Dispatchers.Main posts the block instead of running it inline, so the loading layout set
        // below reaches the host before the closure's first step runs.
        CoroutineScope(Dispatchers.Main).launch(
            block = DashboardShortWidgetProviderOnUpdateClosure(this, context, appWidgetIds, appWidgetManager),
        )
        val loadingViews = buildLoadingViews(context)
        // Every id in this update gets the same loading layout, with the null-views call first, as
        // in the filtered closure.
        appWidgetManager.updateAppWidget(appWidgetIds, null)
        appWidgetManager.updateAppWidget(appWidgetIds, loadingViews)
    }

    // Lets the receive closure reach the superclass implementation.
    internal fun superOnReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
    }

    /**
     * Shows exactly one region, chosen by priority: no login gives the prompt, a null dashboard
     * gives the error view, noteExist false gives the empty view, and otherwise the stats show.
     * For example, a logged-in user with zero published notes sees the empty view, but sees the
     * error view if the stats fetch also failed. The uid is each PendingIntent's request code, so
     * different widget ids keep separate intents.
     */
    internal fun buildWidgetViews(
        context: Context,
        uid: Int,
        dashboard: WidgetDashboard?,
        noteExist: Boolean,
        isLoggedIn: Boolean,
    ): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_dashboard_short)
        if (!isLoggedIn) {
            views.apply {
                setViewVisibility(R.id.signup_or_login_view, View.VISIBLE)
                setViewVisibility(R.id.dashboard_area, View.GONE)
                setViewVisibility(R.id.empty_view, View.GONE)
                setViewVisibility(R.id.error_view, View.GONE)
                setViewVisibility(R.id.loading, View.GONE)
                // Login and signup share request code uid but carry different actions, so they
                // remain distinct PendingIntents.
                setOnClickPendingIntent(R.id.login, createActionIntent(context, uid, WidgetAction.LOGIN))
                setOnClickPendingIntent(R.id.signup, createActionIntent(context, uid, WidgetAction.SIGNUP))
            }
        } else if (dashboard == null) {
            views.apply {
                setViewVisibility(R.id.signup_or_login_view, View.GONE)
                setViewVisibility(R.id.dashboard_area, View.GONE)
                setViewVisibility(R.id.empty_view, View.GONE)
                setViewVisibility(R.id.error_view, View.VISIBLE)
                setViewVisibility(R.id.loading, View.GONE)
                // The reload button sends an explicit broadcast back to this provider, carrying
                // the widget id so the receiver can tell which instance asked.
                val updateIntent = Intent(context, DashboardShortWidgetProvider::class.java).apply {
                    action = WidgetAction.RELOAD.value
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, uid)
                }
                val updatePendingIntent = PendingIntent.getBroadcast(
                    context,
                    uid,
                    updateIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                setOnClickPendingIntent(R.id.reload, updatePendingIntent)
            }
        } else if (!noteExist) {
            views.apply {
                setViewVisibility(R.id.signup_or_login_view, View.GONE)
                setViewVisibility(R.id.dashboard_area, View.GONE)
                setViewVisibility(R.id.empty_view, View.VISIBLE)
                setViewVisibility(R.id.error_view, View.GONE)
                setViewVisibility(R.id.loading, View.GONE)
                // This intent sets no action, and NEW_TASK plus CLEAR_TASK start the proxy
                // activity in a fresh task, clearing any existing one.
                val addNoteIntent = Intent(context, WidgetProxyActivity::class.java).apply {
                    putExtras(
                        Bundle().apply {
                            putSerializable(WidgetKind::class.java.name, WidgetKind.DashboardWidget)
                        },
                    )
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                val addNotePendingIntent = PendingIntent.getActivity(
                    context,
                    uid,
                    addNoteIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                setOnClickPendingIntent(R.id.add_note, addNotePendingIntent)
            }
        } else {
            views.apply {
                setViewVisibility(R.id.signup_or_login_view, View.GONE)
                setViewVisibility(R.id.dashboard_area, View.VISIBLE)
                setViewVisibility(R.id.empty_view, View.GONE)
                setViewVisibility(R.id.error_view, View.GONE)
                setViewVisibility(R.id.loading, View.GONE)
                setTextViewText(R.id.total_view_count, context.getString(R.string.number_format, dashboard.totalPV))
                setTextViewText(
                    R.id.total_comment_count,
                    context.getString(R.string.number_format, dashboard.totalComment),
                )
                setTextViewText(R.id.total_like_count, context.getString(R.string.number_format, dashboard.totalLike))
                // Read once, so the backgrounds and text colours of all four buttons agree on a
                // single selected filter.
                val currentFilter = getCurrentFilter()
                // The button type picks the drawable variant for its place in the row: weekly is
                // leftmost, all is rightmost, and monthly and yearly sit between.
                setFilterBackground(this, R.id.filter_weekly, currentFilter, DashboardWidgetProvider.FilterButtonType.LEFT)
                setFilterBackground(this, R.id.filter_monthly, currentFilter, DashboardWidgetProvider.FilterButtonType.MIDDLE)
                setFilterBackground(this, R.id.filter_yearly, currentFilter, DashboardWidgetProvider.FilterButtonType.MIDDLE)
                setFilterBackground(this, R.id.filter_all, currentFilter, DashboardWidgetProvider.FilterButtonType.RIGHT)
                setFilterTextColor(this, context, R.id.filter_weekly, currentFilter)
                setFilterTextColor(this, context, R.id.filter_monthly, currentFilter)
                setFilterTextColor(this, context, R.id.filter_yearly, currentFilter)
                setFilterTextColor(this, context, R.id.filter_all, currentFilter)
                // Each filter button broadcasts its own action to this provider; sharing request
                // code uid is harmless because the actions differ.
                setOnClickPendingIntent(
                    R.id.filter_weekly,
                    createActionBroadcast(uid, context, "mu.note.appwidget.ACTION_WIDGET_FILTER_WEEKLY"),
                )
                setOnClickPendingIntent(
                    R.id.filter_monthly,
                    createActionBroadcast(uid, context, "mu.note.appwidget.ACTION_WIDGET_FILTER_MONTHLY"),
                )
                setOnClickPendingIntent(
                    R.id.filter_yearly,
                    createActionBroadcast(uid, context, "mu.note.appwidget.ACTION_WIDGET_FILTER_YEARLY"),
                )
                setOnClickPendingIntent(
                    R.id.filter_all,
                    createActionBroadcast(uid, context, "mu.note.appwidget.ACTION_WIDGET_FILTER_ALL"),
                )
            }
        }
        return views
    }

    /**
     * A non-null filter is passed to the service's updateFilter and then used, so the highlighted
     * button follows it; if no service instance exists, it is still used but not saved. A null
     * filter reuses the stored one. The repository is built only for its context. Any exception or
     * a response without data gives null, which buildWidgetViews shows as the error view.
     */
    internal suspend fun fetchPV(context: Context, filter: String?): WidgetDashboard? =
        withContext(Dispatchers.IO) {
            val dashboardFilter = filter?.also {
                AppWidgetService.instance?.updateFilter(it)
            } ?: getCurrentFilter()
            try {
                val repository = StatsRepositoryImpl(context)
                NoteClient.builder(repository.context).fetchPV(dashboardFilter).data?.let { WidgetDashboard.convert(it) }
            } catch (e: Throwable) {
                Timber.i(e.message)
                null
            }
        }

    /**
     * Asks for one published note only to read totalCount. Missing data or any exception yields 0,
     * which shows the empty view unless the dashboard is also null.
     */
    internal suspend fun fetchNoteCount(context: Context): Int =
        withContext(Dispatchers.IO) {
            try {
                val repository = NoteListRepositoryImpl(context)
                NoteClient.builder(repository.context).fetchWidgetOwnNoteList(
                    status = NoteStatus.PUBLISHED.type,
                    from = null,
                    to = null,
                    limit = 1,
                    page = 1,
                ).data?.totalCount ?: DEFAULT_INT
            } catch (e: Throwable) {
                Timber.i(e.message)
                DEFAULT_INT
            }
        }

    companion object {

        /**
         * A count of 0 makes noteExist false.
         */
        private const val DEFAULT_INT = 0

        private fun setFilterBackground(
            views: RemoteViews,
            @IdRes buttonId: Int,
            currentFilter: String,
            buttonType: DashboardWidgetProvider.FilterButtonType,
        ) {
            // Any id other than the three listed maps to "all", so these keys must match the
            // stored filter values and the "all" default in getCurrentFilter.
            val buttonFilter = when (buttonId) {
                R.id.filter_weekly -> "weekly"
                R.id.filter_monthly -> "monthly"
                R.id.filter_yearly -> "yearly"
                else -> "all"
            }
            // Example: with current filter "monthly", filter_monthly gets
            // selector_dashboard_selected_filter, while filter_all gets
            // selector_dashboard_filter_right.
            val backgroundId = if (buttonFilter == currentFilter) {
                when (buttonType) {
                    DashboardWidgetProvider.FilterButtonType.LEFT -> R.drawable.selector_dashboard_selected_filter_left
                    DashboardWidgetProvider.FilterButtonType.MIDDLE -> R.drawable.selector_dashboard_selected_filter
                    DashboardWidgetProvider.FilterButtonType.RIGHT -> R.drawable.selector_dashboard_selected_filter_right
                }
            } else {
                when (buttonType) {
                    DashboardWidgetProvider.FilterButtonType.LEFT -> R.drawable.selector_dashboard_filter_left
                    DashboardWidgetProvider.FilterButtonType.MIDDLE -> R.drawable.selector_dashboard_filter
                    DashboardWidgetProvider.FilterButtonType.RIGHT -> R.drawable.selector_dashboard_filter_right
                }
            }
            views.setInt(buttonId, "setBackgroundResource", backgroundId)
        }

        private fun setFilterTextColor(
            views: RemoteViews,
            context: Context,
            @IdRes textViewId: Int,
            currentFilter: String,
        ) {
            // This uses the same id-to-key mapping as setFilterBackground, so the two must change
            // together.
            val textFilter = when (textViewId) {
                R.id.filter_weekly -> "weekly"
                R.id.filter_monthly -> "monthly"
                R.id.filter_yearly -> "yearly"
                else -> "all"
            }
            val colorId = if (textFilter == currentFilter) {
                R.color.background_primary
            } else {
                R.color.selector_button_dashboard_text_color
            }
            // On API level S and later, the colour resource is passed as a state list for the host
            // to resolve, keeping any selector states. Earlier levels get one colour, resolved
            // here through ContextCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setColorStateList(textViewId, "setTextColor", colorId)
            } else {
                views.setTextColor(textViewId, ContextCompat.getColor(context, colorId))
            }
        }

        private fun getCurrentFilter(): String {
            // A missing service or store, or an empty stored value, falls back to "all".
            val filter = AppWidgetService.instance?.store()?.dashboardShortFilter.orEmpty()
            return filter.ifEmpty { "all" }
        }

        private fun createActionBroadcast(uid: Int, context: Context, action: String): PendingIntent {
            val actionIntent = Intent(context, DashboardShortWidgetProvider::class.java).apply {
                this.action = action
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, uid)
            }
            return PendingIntent.getBroadcast(
                context,
                uid,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }

        /**
         * Shows only the loading region, which onUpdate applies while the data loads.
         */
        private fun buildLoadingViews(context: Context) = RemoteViews(
            context.packageName,
            R.layout.widget_dashboard_short,
        ).apply {
            setViewVisibility(R.id.signup_or_login_view, View.GONE)
            setViewVisibility(R.id.dashboard_area, View.GONE)
            setViewVisibility(R.id.empty_view, View.GONE)
            setViewVisibility(R.id.error_view, View.GONE)
            setViewVisibility(R.id.loading, View.VISIBLE)
        }

        /**
         * Opens the proxy activity with the given action and the DashboardWidget kind.
         */
        private fun createActionIntent(context: Context, uid: Int, action: WidgetAction): PendingIntent {
            val actionIntent = Intent(context, WidgetProxyActivity::class.java).apply {
                this.action = action.value
                putExtras(
                    Bundle().apply {
                        putSerializable(WidgetKind::class.java.name, WidgetKind.DashboardWidget)
                    },
                )
            }
            return PendingIntent.getActivity(
                context,
                uid,
                actionIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )
        }
    }
}
