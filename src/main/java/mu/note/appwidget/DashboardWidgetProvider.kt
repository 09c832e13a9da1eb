/*
 * Drives the dashboard home-screen widget. On update it shows a loading layout at once, and
 * launched closures then fetch page-view stats and a published-note count on the IO dispatcher and
 * pick one of four layouts: a login prompt, an error with reload, an empty state with add-note, or
 * a stats list. fetchPV saves an explicit filter through AppWidgetService.localDataSource, and
 * getCurrentFilter reads the stored filter back for both fetching and button highlighting. Filter
 * and reload buttons broadcast back to this provider with the widget id, and list rows reach
 * WidgetProxyActivity through a pending-intent template.
 */
package mu.note.appwidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import java.util.Date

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

class DashboardWidgetProvider : AppWidgetProvider() {

    /**
     * Position of a button in the segmented filter row; it only selects the left-edge, middle or
     * right-edge drawable in setFilterBackground.
     */
    enum class FilterButtonType { LEFT, MIDDLE, RIGHT }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The platform signature allows a null context; without one nothing can be built, so the
        // broadcast is dropped entirely, including the dispatch to the base class.
        if (context == null) {
            return
        }
        // A fresh scope per broadcast, not tied to any lifecycle; all handling of the intent
        // happens inside the launched closure.
        CoroutineScope(Dispatchers.Main).launch(
            block = DashboardWidgetProviderOnReceiveClosure(context, intent, this)
        )
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // onUpdate runs on the main thread, so a block launched on Dispatchers.Main is only posted
        // here and cannot start until this method returns; the loading views below are therefore
        // applied before the closure begins its work.
        CoroutineScope(Dispatchers.Main).launch(
            block = DashboardWidgetProviderOnUpdateClosure(this, context, appWidgetIds, appWidgetManager)
        )

        val loadingViews = createLoadingViews(context)
        // Null first and then the loading layout; the refresh closure repeats this same two-step
        // update with its final views.
        appWidgetManager.updateAppWidget(appWidgetIds, null)
        appWidgetManager.updateAppWidget(appWidgetIds, loadingViews)
    }

    // コルーチン内から親クラスの onReceive を呼び出すためのもの
    internal fun superOnReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
    }

    /**
     * Returns the converted dashboard, or null when the call throws or the response has no data;
     * buildViews turns null into the error layout. Example: filter "weekly" is saved and
     * requested, while a null filter with nothing stored requests "all". If localDataSource is
     * null the save is skipped, but the given filter is still used for this request.
     */
    internal suspend fun fetchPV(context: Context, filter: String?): WidgetDashboard? =
        withContext(Dispatchers.IO) {
            // フィルタ指定があれば保存し、なければ保存済みのフィルタを使う
            val period = if (filter != null) {
                AppWidgetService.localDataSource?.saveDashboardFilter(filter)
                filter
            } else {
                getCurrentFilter()
            }
            // Any exception is swallowed here, with only its message logged at info level.
            runCatching {
                val repository = StatsRepositoryImpl(context)
                val result = NoteClient.builder(repository.context).fetchPV(period)
                result.data?.let { WidgetDashboard.convert(it) }
            }.onFailure { Timber.i(it.message) }
                .getOrNull()
        }

    /**
     * Only totalCount of the response is read. A failure or a missing body gives 0, which callers
     * treat as the user having no published notes.
     */
    internal suspend fun fetchNoteCount(
        context: Context
    ): Int = withContext(Dispatchers.IO) {
        runCatching {
            val repository = NoteListRepositoryImpl(context)
            val result = NoteClient.builder(repository.context).fetchWidgetOwnNoteList(
                NoteStatus.PUBLISHED.type,
                null,
                null,
                1,
                1
            )
            result.data?.totalCount ?: 0
        }.onFailure { Timber.i(it.message) }
            .getOrDefault(0)
    }

    /**
     * Chooses exactly one state in priority order: not logged in, then a null dashboard, then no
     * own note, then the stats list. Each branch sets all five visibility flags itself. Example:
     * login true and dashboard null shows the error view even when notes exist, because that check
     * comes before existOwnNote.
     */
    internal fun buildViews(
        context: Context,
        appWidgetId: Int,
        dashboard: WidgetDashboard?,
        existOwnNote: Boolean,
        login: Boolean
    ): RemoteViews {
        // This tracking call runs on every build, so it fires on each refresh, not just once per
        // installation.
        EventTracker(context).trackInstalledWidget("DashboardWidget")
        return RemoteViews(
            context.packageName,
            R.layout.widget_dashboard
        ).also { views ->
            if (login.not()) {
                views.setViewVisibility(R.id.signup_or_login_view, View.VISIBLE)
                views.setViewVisibility(R.id.dashboard_area, View.GONE)
                views.setViewVisibility(R.id.empty_view, View.GONE)
                views.setViewVisibility(R.id.error_view, View.GONE)
                views.setViewVisibility(R.id.loading, View.GONE)
                views.setOnClickPendingIntent(
                    R.id.login,
                    createActionIntent(context, appWidgetId, WidgetAction.LOGIN)
                )
                views.setOnClickPendingIntent(
                    R.id.signup,
                    createActionIntent(context, appWidgetId, WidgetAction.SIGNUP)
                )
                // Exits only the also-lambda; the views built so far are still returned.
                return@also
            }
            if (dashboard == null) {
                views.setViewVisibility(R.id.signup_or_login_view, View.GONE)
                views.setViewVisibility(R.id.dashboard_area, View.GONE)
                views.setViewVisibility(R.id.empty_view, View.GONE)
                views.setViewVisibility(R.id.error_view, View.VISIBLE)
                views.setViewVisibility(R.id.loading, View.GONE)
                val reloadIntent =
                    Intent(context, DashboardWidgetProvider::class.java).also { intent ->
                        intent.action = WidgetAction.RELOAD.value
                        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    }
                // The request code is the widget id, so each widget instance gets its own reload
                // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
                views.setOnClickPendingIntent(
                    R.id.reload,
                    PendingIntent.getBroadcast(
                        context,
                        appWidgetId,
                        reloadIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                return@also
            }
            if (existOwnNote.not()) {
                views.setViewVisibility(R.id.signup_or_login_view, View.GONE)
                views.setViewVisibility(R.id.dashboard_area, View.GONE)
                views.setViewVisibility(R.id.empty_view, View.VISIBLE)
                views.setViewVisibility(R.id.error_view, View.GONE)
                views.setViewVisibility(R.id.loading, View.GONE)
                val intent = Intent(
                    context,
                    WidgetProxyActivity::class.java
                ).also { intent ->
                    intent.putExtras(
                        Bundle().also { bundle ->
                            bundle.putSerializable(
                                WidgetKind::class.java.name,
                                WidgetKind.DashboardWidget
                            )
                        }
                    )
                    // NEW_TASK is needed to start an activity from outside an activity; CLEAR_TASK
                    // also discards any task already running for it.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                views.setOnClickPendingIntent(
                    R.id.add_note,
                    PendingIntent.getActivity(
                        context,
                        appWidgetId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                )
                return@also
            }
            views.setViewVisibility(R.id.signup_or_login_view, View.GONE)
            views.setViewVisibility(R.id.dashboard_area, View.VISIBLE)
            views.setViewVisibility(R.id.empty_view, View.GONE)
            views.setViewVisibility(R.id.error_view, View.GONE)
            // Loading is made visible together with the dashboard area because it is registered as
            // the list's empty view below, so it shows until the adapter supplies rows.
            views.setViewVisibility(R.id.loading, View.VISIBLE)

            val serviceIntent =
                Intent(context, DashboardWidgetService::class.java).also { intent ->
                    intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                    // The dashboard is bundled only when it has stats; otherwise the service
                    // intent carries no dashboard extra at all.
                    if (dashboard.noteStats.isNotEmpty()) {
                        val bundle = Bundle().also { bundle ->
                            bundle.putSerializable(
                                WidgetDashboard::class.java.name,
                                dashboard
                            )
                        }
                        intent.putExtra(WIDGET_DASHBOARD, bundle)
                    }
                    // Intent equality ignores extras but compares data, so encoding the whole
                    // intent, with its widget id and timestamp, into the data URI makes each
                    // build's service intent distinct. This must follow the putExtra calls so the
                    // URI includes them.
                    intent.putExtra(WIDGET_UPDATED_AT, Date().time)
                    intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                }
            views.setRemoteAdapter(R.id.widget_list_view, serviceIntent)
            views.setEmptyView(R.id.widget_list_view, R.id.loading)
            // On S and later the template must be mutable so fill-in intents from list rows can
            // add their extras; earlier versions treat PendingIntents as mutable by default.
            val flags =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            views.setPendingIntentTemplate(
                R.id.widget_list_view,
                PendingIntent.getActivity(
                    context,
                    appWidgetId,
                    Intent(context, WidgetProxyActivity::class.java),
                    flags
                )
            )

            // Reads the same stored filter that fetchPV saved or used, so the highlighted button
            // matches the data shown.
            val currentFilter = getCurrentFilter()
            setFilterBackground(views, R.id.filter_weekly, currentFilter, FilterButtonType.LEFT)
            setFilterBackground(views, R.id.filter_monthly, currentFilter, FilterButtonType.MIDDLE)
            setFilterBackground(views, R.id.filter_yearly, currentFilter, FilterButtonType.MIDDLE)
            setFilterBackground(views, R.id.filter_all, currentFilter, FilterButtonType.RIGHT)
            setFilterTextColor(views, context, R.id.filter_weekly, currentFilter)
            setFilterTextColor(views, context, R.id.filter_monthly, currentFilter)
            setFilterTextColor(views, context, R.id.filter_yearly, currentFilter)
            setFilterTextColor(views, context, R.id.filter_all, currentFilter)
            views.setOnClickPendingIntent(
                R.id.filter_weekly,
                createFilterBroadcast(appWidgetId, context, ACTION_WIDGET_FILTER_WEEKLY)
            )
            views.setOnClickPendingIntent(
                R.id.filter_monthly,
                createFilterBroadcast(appWidgetId, context, ACTION_WIDGET_FILTER_MONTHLY)
            )
            views.setOnClickPendingIntent(
                R.id.filter_yearly,
                createFilterBroadcast(appWidgetId, context, ACTION_WIDGET_FILTER_YEARLY)
            )
            views.setOnClickPendingIntent(
                R.id.filter_all,
                createFilterBroadcast(appWidgetId, context, ACTION_WIDGET_FILTER_ALL)
            )
        }
    }

    companion object {
        /**
         * Filter button actions; they are broadcast back to this provider and mapped to period
         * strings by filterFromAction.
         */
        const val ACTION_WIDGET_FILTER_WEEKLY = "mu.note.appwidget.ACTION_WIDGET_FILTER_WEEKLY"
        const val ACTION_WIDGET_FILTER_MONTHLY = "mu.note.appwidget.ACTION_WIDGET_FILTER_MONTHLY"
        const val ACTION_WIDGET_FILTER_YEARLY = "mu.note.appwidget.ACTION_WIDGET_FILTER_YEARLY"
        const val ACTION_WIDGET_FILTER_ALL = "mu.note.appwidget.ACTION_WIDGET_FILTER_ALL"
        /**
         * Extra keys for the service intent built in buildViews.
         */
        const val WIDGET_DASHBOARD = "widget_dashboard"
        const val WIDGET_UPDATED_AT = "widget_updated_at"

        // 保存済みのフィルタ文字列を返す（未設定なら "all"）
        fun getCurrentFilter(): String =
            AppWidgetService.localDataSource?.store()?.dashboardFilter
                .orEmpty()
                .ifEmpty { "all" }

        // フィルタ用のアクションから期間の文字列を返す
        fun filterFromAction(action: String): String = when (action) {
            // Any action not listed here, including ACTION_WIDGET_FILTER_ALL, maps to "all".
            ACTION_WIDGET_FILTER_WEEKLY -> "weekly"
            ACTION_WIDGET_FILTER_MONTHLY -> "monthly"
            ACTION_WIDGET_FILTER_YEARLY -> "yearly"
            else -> "all"
        }

        /**
         * All four filter buttons and the reload button share the widget id as request code and
         * the same target; PendingIntent matching compares the action, so each button keeps its
         * own intent rather than overwriting the others.
         */
        private fun createFilterBroadcast(appWidgetId: Int, context: Context, action: String): PendingIntent {
            val filterIntent = Intent(context, DashboardWidgetProvider::class.java).apply {
                this.action = action
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            return PendingIntent.getBroadcast(
                context,
                appWidgetId,
                filterIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        /**
         * Shows only the loading indicator and attaches no click handlers, so taps do nothing
         * until buildViews replaces this layout.
         */
        private fun createLoadingViews(context: Context): RemoteViews {
            return RemoteViews(
                context.packageName,
                R.layout.widget_dashboard
            ).also { views ->
                views.setViewVisibility(R.id.signup_or_login_view, View.GONE)
                views.setViewVisibility(R.id.dashboard_area, View.GONE)
                views.setViewVisibility(R.id.empty_view, View.GONE)
                views.setViewVisibility(R.id.error_view, View.GONE)
                views.setViewVisibility(R.id.loading, View.VISIBLE)
            }
        }

        /**
         * The period is derived from viewId rather than passed in, and any unknown id counts as
         * "all". Example: with currentFilter "monthly", filter_monthly as MIDDLE gets
         * selector_dashboard_selected_filter, while filter_weekly as LEFT gets
         * selector_dashboard_filter_left.
         */
        private fun setFilterBackground(
            views: RemoteViews,
            viewId: Int,
            currentFilter: String,
            type: FilterButtonType
        ) {
            val period = when (viewId) {
                R.id.filter_weekly -> "weekly"
                R.id.filter_monthly -> "monthly"
                R.id.filter_yearly -> "yearly"
                else -> "all"
            }
            val drawableRes = if (period == currentFilter) {
                when (type) {
                    FilterButtonType.LEFT -> R.drawable.selector_dashboard_selected_filter_left
                    FilterButtonType.MIDDLE -> R.drawable.selector_dashboard_selected_filter
                    FilterButtonType.RIGHT -> R.drawable.selector_dashboard_selected_filter_right
                }
            } else {
                when (type) {
                    FilterButtonType.LEFT -> R.drawable.selector_dashboard_filter_left
                    FilterButtonType.MIDDLE -> R.drawable.selector_dashboard_filter
                    FilterButtonType.RIGHT -> R.drawable.selector_dashboard_filter_right
                }
            }
            // RemoteViews applies this by calling setBackgroundResource on the target view with
            // the drawable id.
            views.setInt(viewId, "setBackgroundResource", drawableRes)
        }

        /**
         * Uses the same viewId-to-period mapping as setFilterBackground, so text color and
         * background agree on which button is selected.
         */
        private fun setFilterTextColor(
            views: RemoteViews,
            context: Context,
            viewId: Int,
            currentFilter: String
        ) {
            val period = when (viewId) {
                R.id.filter_weekly -> "weekly"
                R.id.filter_monthly -> "monthly"
                R.id.filter_yearly -> "yearly"
                else -> "all"
            }
            val colorRes = if (period == currentFilter) {
                R.color.text_invert
            } else {
                R.color.selector_button_dashboard_text_color
            }
            // From S onward the color resource is applied as a full state list, keeping the
            // selector's pressed and other states. Earlier versions resolve a single color, which
            // for a selector resource is its default color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                views.setColorStateList(viewId, "setTextColor", colorRes)
            } else {
                views.setTextColor(viewId, ContextCompat.getColor(context, colorRes))
            }
        }

        /**
         * Builds the login and signup taps. Both share the widget id as request code, and the
         * distinct action values keep their PendingIntents apart.
         */
        private fun createActionIntent(
            context: Context,
            appWidgetId: Int,
            action: WidgetAction
        ) = Intent(context, WidgetProxyActivity::class.java).also { intent ->
            intent.action = action.value
            intent.putExtras(
                Bundle().also { bundle ->
                    bundle.putSerializable(
                        WidgetKind::class.java.name,
                        WidgetKind.DashboardWidget
                    )
                }
            )
        }.run {
            PendingIntent.getActivity(
                context,
                appWidgetId,
                this,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
