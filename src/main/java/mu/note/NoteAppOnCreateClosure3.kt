/*
 * Mirrors lifecycle events of the observed owner into app's applicationLifecycleRegistry and runs
 * work when the app resumes. Only ON_START, ON_RESUME and ON_DESTROY act; every other event falls
 * to else. On resume, the last viewed note refresh is launched on an IO coroutine. The registry
 * update, action log filter refresh, push permission event, push token request and per-widget
 * events then run synchronously on the calling thread, in that order.
 */
package mu.note

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.appwidget.ContinuePostWidgetProvider
import mu.note.appwidget.DashboardShortWidgetProvider
import mu.note.appwidget.DashboardWidgetProvider
import mu.note.appwidget.DraftWidgetProvider
import mu.note.appwidget.ThemeShortWidgetProvider
import mu.note.appwidget.ThemeWidgetProvider
import mu.note.appwidget.TopArticleWidgetProvider
import mu.note.service.LastViewedNoteService
import mu.note.tracking.EventTracker

/**
 * Observes application lifecycle events to perform appropriate actions.
 *
 * This observer:
 * - Mirrors start, resume and destroy into the application lifecycle registry
 * - Refreshes the last viewed note when the app is resumed
 * - Tracks whether push notifications are allowed
 * - Requests push token registration
 * - Tracks installed widgets
 */
class NoteAppOnCreateClosure3 constructor(val app: NoteApp) : LifecycleEventObserver {
    /**
     * Each branch uses with(app), so applicationLifecycleRegistry, eventTracker and this inside it
     * refer to app, which also serves as the Context.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> with(app) {
                applicationLifecycleRegistry.currentState = Lifecycle.State.STARTED
            }

            Lifecycle.Event.ON_RESUME -> with(app) {
                // The coroutine gets a new scope that nothing holds, cancels or awaits, so the
                // refresh may finish after the rest of this branch.
                CoroutineScope(Dispatchers.IO).launch {
                    LastViewedNoteService.refresh()
                }

                applicationLifecycleRegistry.currentState = Lifecycle.State.RESUMED

                actionLogKindFilter.refresh()

                eventTracker.value.sendEvent(
                    params = Bundle().apply {
                        // A true areNotificationsEnabled sends granted=allow and false sends
                        // granted=deny; the value is read afresh on every resume.
                        putString("granted", when (NotificationManagerCompat.from(this@with).areNotificationsEnabled()) {
                            true -> "allow"
                            else -> "deny"
                        })
                    },
                    eventName = "push_granted"
                )

                requestPushTokenRegistration()

                AppWidgetManager.getInstance(this).also { manager ->
                    val eventTracker = EventTracker(this)

                    // forEach ignores the id, so two TopArticleWidgetProvider widgets produce two
                    // RecommendWidget events, and none produce no event.
                    manager.getAppWidgetIds(ComponentName(this, TopArticleWidgetProvider::class.java)).forEach { _ ->
                        eventTracker.trackInstalledWidget(kind = "RecommendWidget")
                    }

                    manager.getAppWidgetIds(ComponentName(this, DraftWidgetProvider::class.java)).forEach { _ ->
                        eventTracker.trackInstalledWidget(kind = "DraftNotesWidget")
                    }

                    // DashboardShortWidgetProvider and DashboardWidgetProvider both report
                    // DashboardWidget, so the events cannot tell the two apart.
                    manager.getAppWidgetIds(ComponentName(this, DashboardShortWidgetProvider::class.java)).forEach { _ ->
                        eventTracker.trackInstalledWidget(kind = "DashboardWidget")
                    }

                    manager.getAppWidgetIds(ComponentName(this, DashboardWidgetProvider::class.java)).forEach { _ ->
                        eventTracker.trackInstalledWidget(kind = "DashboardWidget")
                    }

                    manager.getAppWidgetIds(ComponentName(this, ContinuePostWidgetProvider::class.java)).forEach { _ ->
                        eventTracker.trackInstalledWidget(kind = "ContinuePostWidget")
                    }

                    manager.getAppWidgetIds(ComponentName(this, ThemeWidgetProvider::class.java)).forEach { _ ->
                        eventTracker.trackInstalledWidget(kind = "ThemeWidget")
                    }

                    // ThemeShortWidgetProvider reports the same ThemeWidget kind as
                    // ThemeWidgetProvider.
                    manager.getAppWidgetIds(ComponentName(this, ThemeShortWidgetProvider::class.java)).forEach { _ ->
                        eventTracker.trackInstalledWidget(kind = "ThemeWidget")
                    }
                }
            }

            Lifecycle.Event.ON_DESTROY -> with(app) {
                // No branch handles ON_PAUSE or ON_STOP, so after a stop the registry stays
                // RESUMED until the next start, resume or destroy reaches this observer.
                applicationLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }

            else -> Unit
        }
    }
}
