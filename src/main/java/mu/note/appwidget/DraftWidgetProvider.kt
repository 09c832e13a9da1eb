/*
 * Builds and refreshes a home-screen widget that lists the signed-in user's draft notes. Both
 * onUpdate and the custom reload broadcast in onReceive keep the broadcast alive with goAsync and
 * show a loading-only layout straight away. A main-thread coroutine then checks sign-in, fetches
 * drafts on the IO dispatcher and passes the result to buildRemoteViews. That method picks one of
 * four states (signed out, fetch failed, no drafts, or a list) and wires that state's click
 * targets. The list state hands row rendering to DraftWidgetService through a remote adapter, and
 * every push first sends null to the widget before the new views.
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

import java.util.Date

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import mu.note.R
import mu.note.model.appwidget.WidgetAction
import mu.note.model.appwidget.WidgetDraftNote
import mu.note.model.appwidget.WidgetDraftNoteList
import mu.note.model.appwidget.WidgetKind
import mu.note.model.image.ImageRatio
import mu.note.model.note.NoteStatus
import mu.note.net.NoteClient
import mu.note.presentation.appLink.WidgetProxyActivity
import mu.note.repository.NoteListRepositoryImpl
import mu.note.service.AccountService
import mu.note.tracking.EventTracker
import mu.note.util.FastlyConfiguration
import mu.note.util.ThumbnailUtil

/**
 * An AppWidgetProvider is a BroadcastReceiver, so onReceive below sees every broadcast aimed at
 * this class, including the reload intents built here.
 */
class DraftWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Fallback when a reload intent has no widget id. It equals
         * AppWidgetManager.INVALID_APPWIDGET_ID, so such a reload is ignored.
         */
        private const val DEFAULT_VALUE = 0
        /**
         * Opens WidgetProxyActivity with the given action and a bundle tagging the widget kind.
         * The receiving activity can then tell the draft widget apart from other widgets.
         */
        private fun createActionIntent(context: Context, appWidgetId: Int, action: WidgetAction):
                PendingIntent {
            val intent = Intent(context, WidgetProxyActivity::class.java).apply {
                setAction(action.value)
                val bundle = Bundle().also {
                    it.putSerializable(WidgetKind::class.java.name, WidgetKind.DraftNotesWidget)
                }
                putExtras(bundle)
            }
            // The request code is the widget id, so each widget instance gets its own
            // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras. LOGIN and SIGNUP share
            // the id and component but differ in action, which is enough to keep them separate
            // PendingIntents.
            return PendingIntent.getActivity(
                context,
                appWidgetId,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        /**
         * The when order matters: sign-in is checked first, so a signed-out user with a null list
         * sees the login view, not the error view. Each branch sets all five views' visibility,
         * because each call starts from a fresh copy of the layout.
         */
        private fun buildRemoteViews(
            provider: DraftWidgetProvider,
            context: Context,
            appWidgetId: Int,
            list: WidgetDraftNoteList?,
            signedIn: Boolean
        ): RemoteViews {
            return RemoteViews(context.packageName, R.layout.widget_draft).apply {
                when {
                    !signedIn -> {
                        setViewVisibility(R.id.signup_or_login_view, View.VISIBLE)
                        setViewVisibility(R.id.widget_list_view, View.GONE)
                        setViewVisibility(R.id.empty_view, View.GONE)
                        setViewVisibility(R.id.error_view, View.GONE)
                        setViewVisibility(R.id.loading, View.GONE)
                        setOnClickPendingIntent(
                            R.id.login,
                            createActionIntent(context, appWidgetId, WidgetAction.LOGIN)
                        )
                        setOnClickPendingIntent(
                            R.id.signup,
                            createActionIntent(context, appWidgetId, WidgetAction.SIGNUP)
                        )
                    }
                    // A null list means the fetch threw, or the response had no notes list. Reload
                    // sends a broadcast back to this provider class with the RELOAD action and the
                    // widget id, and onReceive handles it.
                    list == null -> {
                        setViewVisibility(R.id.signup_or_login_view, View.GONE)
                        setViewVisibility(R.id.widget_list_view, View.GONE)
                        setViewVisibility(R.id.empty_view, View.GONE)
                        setViewVisibility(R.id.error_view, View.VISIBLE)
                        setViewVisibility(R.id.loading, View.GONE)
                        val reloadIntent = Intent(context, provider::class.java).apply {
                            action = WidgetAction.RELOAD.value
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                        }
                        setOnClickPendingIntent(
                            R.id.reload,
                            PendingIntent.getBroadcast(
                                context,
                                appWidgetId,
                                reloadIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    }
                    // There are no drafts, so tapping the draft button opens WidgetProxyActivity
                    // with no action, only the widget kind. NEW_TASK plus CLEAR_TASK starts it in
                    // a fresh task from outside any activity.
                    list.data.isEmpty() -> {
                        setViewVisibility(R.id.signup_or_login_view, View.GONE)
                        setViewVisibility(R.id.widget_list_view, View.GONE)
                        setViewVisibility(R.id.empty_view, View.VISIBLE)
                        setViewVisibility(R.id.error_view, View.GONE)
                        setViewVisibility(R.id.loading, View.GONE)
                        val intent = Intent(context, WidgetProxyActivity::class.java).apply {
                            val bundle = Bundle().also {
                                it.putSerializable(WidgetKind::class.java.name, WidgetKind.DraftNotesWidget)
                            }
                            putExtras(bundle)
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        setOnClickPendingIntent(
                            R.id.draft,
                            PendingIntent.getActivity(
                                context,
                                appWidgetId,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        )
                    }
                    else -> {
                        setViewVisibility(R.id.signup_or_login_view, View.GONE)
                        setViewVisibility(R.id.widget_list_view, View.VISIBLE)
                        setViewVisibility(R.id.empty_view, View.GONE)
                        setViewVisibility(R.id.error_view, View.GONE)
                        // The loading view is shown together with the list and is then made the
                        // list's empty view. The spinner therefore stays until DraftWidgetService
                        // supplies rows.
                        setViewVisibility(R.id.loading, View.VISIBLE)
                        // The service reads the widget id and the serialized list, nested in a
                        // Bundle under "widget_draft_note", from this intent.
                        val intent = Intent(context, DraftWidgetService::class.java).apply {
                            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                            if (!list.data.isNullOrEmpty()) {
                                val bundle = Bundle().also {
                                    it.putSerializable(WidgetDraftNoteList::class.java.name, list)
                                }
                                putExtra("widget_draft_note", bundle)
                            }
                            // 更新時刻を付けてデータの更新を反映させる
                            putExtra("widget_updated_at", Date().time)
                            // インテントの一意を担保
                            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                        }
                        // The data URI is built from the extras, including the timestamp, so each
                        // call yields an intent that differs under Intent.filterEquals. The host
                        // then binds the adapter again instead of reusing one with old rows.
                        setRemoteAdapter(R.id.widget_list_view, intent)
                        setEmptyView(R.id.widget_list_view, R.id.loading)
                        // This is only a template. Row fill-in intents from the service are merged
                        // into it, so it carries no action or extras of its own.
                        val proxyIntent = Intent(context, WidgetProxyActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        // From Android 12 a PendingIntent must declare mutability, and a list
                        // template must be mutable for fill-ins to be applied.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            setPendingIntentTemplate(
                                R.id.widget_list_view,
                                PendingIntent.getActivity(
                                    context,
                                    appWidgetId,
                                    proxyIntent,
                                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            )
                        } else {
                            // Below Android 12, leaving out both mutability flags gives a mutable
                            // PendingIntent, so row fill-ins still merge.
                            setPendingIntentTemplate(
                                R.id.widget_list_view,
                                PendingIntent.getActivity(
                                    context,
                                    appWidgetId,
                                    proxyIntent,
                                    PendingIntent.FLAG_UPDATE_CURRENT
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches to the main thread and initializes AccountService with the application context
     * before each query, so the check works even when only the widget process is running.
     */
    private suspend fun isSignedIn(context: Context): Boolean {
        return withContext(Dispatchers.Main) {
            AccountService.initialize(context.applicationContext, null, null)
            AccountService.isLoggedIn()
        }
    }

    /**
     * Reads the thumbnail size on the calling thread, then on IO requests page 1 with at most 10
     * notes in draft status. Each note becomes a WidgetDraftNote with a center-cropped,
     * widget-ratio thumbnail.
     */
    private suspend fun fetchDraftNotes(context: Context): WidgetDraftNoteList? {
        val thumbnailSize = context.resources.getDimensionPixelSize(R.dimen.widget_thumbnail_size)
        return withContext(Dispatchers.IO) {
            // Any exception, from the request or from a thumbnail or conversion, becomes null. A
            // response whose data or notes is null also gives null, so the caller shows the error
            // view in both cases. An empty notes list gives an empty WidgetDraftNoteList, which
            // shows the empty view.
            kotlin.runCatching {
                val accessor = NoteListRepositoryImpl(context)
                val client = NoteClient.builder(accessor.context)
                val response = client.fetchWidgetOwnNoteList(
                    status = NoteStatus.DRAFT.type, from = null, to = null,
                    page = 1,
                    limit = 10
                )
                response.data?.notes?.map {
                    WidgetDraftNote.convert(
                        context,
                        it,
                        ThumbnailUtil.getThumbnail(
                            it,
                            context,
                            thumbnailSize,
                            ImageRatio.Widget,
                            FastlyConfiguration.CropRegion.CENTER
                        )
                    )
                }?.let {
                    WidgetDraftNoteList(it)
                }
            }.getOrNull()
        }
    }

    /**
     * Records an installed-widget event on every update, then renders all given widget ids from
     * one sign-in check and one fetch.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val eventTracker = EventTracker(context)
        eventTracker.trackInstalledWidget("DraftNotesWidget")
        // 取得が終わるまでブロードキャストを保持する
        val pendingResult = goAsync()
        // This runs on the main thread and Dispatchers.Main posts the launch. The loading layout
        // pushed below is therefore applied before the coroutine body replaces it.
        CoroutineScope(Dispatchers.Main).launch {
            val signedIn = isSignedIn(context)
            // A signed-out user skips the network call. The null list is harmless there because
            // buildRemoteViews checks sign-in before the list.
            val list = if (signedIn) fetchDraftNotes(context) else null
            // The same fetched list is shared by every widget id. Only the PendingIntent request
            // codes and the adapter intent differ per widget.
            appWidgetIds.forEach { appWidgetId ->
                val remoteViews = buildRemoteViews(
                    provider = this@DraftWidgetProvider,
                    context = context,
                    appWidgetId = appWidgetId,
                    list = list,
                    signedIn = signedIn
                )
                appWidgetManager.updateAppWidget(appWidgetId, null)  // キャッシュを消す
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
            }
        }.invokeOnCompletion { pendingResult.finish() }
        // 読み込みが終わるまで処理中のViewを表示
        RemoteViews(context.packageName, R.layout.widget_draft).apply {
            setViewVisibility(R.id.signup_or_login_view, View.GONE)
            setViewVisibility(R.id.widget_list_view, View.GONE)
            setViewVisibility(R.id.empty_view, View.GONE)
            setViewVisibility(R.id.error_view, View.GONE)
            setViewVisibility(R.id.loading, View.VISIBLE)
        }.also { remoteViews ->
            appWidgetManager.updateAppWidget(appWidgetIds, null)
            appWidgetManager.updateAppWidget(appWidgetIds, remoteViews)
        }
    }

    /**
     * Handles RELOAD itself and passes every other action, including the standard update
     * broadcasts, to the base class, which dispatches to onUpdate.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        if (intent != null && action == WidgetAction.RELOAD.value) {
            if (context == null) return
            // The id comes from the reload intent built in buildRemoteViews. A missing extra
            // yields DEFAULT_VALUE and nothing is refreshed.
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_VALUE)
            if (appWidgetId != DEFAULT_VALUE) {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // 取得が終わるまでブロードキャストを保持する
                val pendingResult = goAsync()
                // Same goAsync, post and finish pattern as onUpdate, but only for the one widget
                // whose reload was tapped.
                CoroutineScope(Dispatchers.Main).launch {
                    val signedIn = isSignedIn(context)
                    // Unlike onUpdate, this fetches whatever the sign-in state is. A signed-out
                    // result still shows the login view because sign-in is checked first.
                    val list = fetchDraftNotes(context)
                    val remoteViews = buildRemoteViews(
                        provider = this@DraftWidgetProvider,
                        context = context,
                        appWidgetId = appWidgetId,
                        list = list,
                        signedIn = signedIn
                    )
                    appWidgetManager.updateAppWidget(appWidgetId, null)  // キャッシュを消す
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }.invokeOnCompletion { pendingResult.finish() }
                // 読み込みが終わるまで処理中のViewを表示
                RemoteViews(context.packageName, R.layout.widget_draft).apply {
                    setViewVisibility(R.id.signup_or_login_view, View.GONE)
                    setViewVisibility(R.id.widget_list_view, View.GONE)
                    setViewVisibility(R.id.empty_view, View.GONE)
                    setViewVisibility(R.id.error_view, View.GONE)
                    setViewVisibility(R.id.loading, View.VISIBLE)
                }.also { remoteViews ->
                    appWidgetManager.updateAppWidget(appWidgetId, null)
                    appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
                }
            }
        } else {
            super.onReceive(context, intent)
        }
    }
}
