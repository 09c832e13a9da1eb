package mu.note.appwidget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import mu.note.R
import mu.note.model.appwidget.WidgetAction
import mu.note.presentation.appLink.WidgetProxyActivity
import mu.note.presentation.home.HomeActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.testing.noteStub
import mu.note.testing.signIn
import mu.note.testing.waitUntil
import notestub.Contest
import notestub.now
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowBroadcastPendingResult
import org.robolectric.shadows.ShadowBroadcastReceiver
import org.robolectric.util.ReflectionHelpers

/** The launcher accepts updateAppWidget(id, null) (the providers clear the cached views with it); Robolectric's doesn't. */
@Implements(AppWidgetManager::class)
class LauncherAppWidgetManager : ShadowAppWidgetManager() {
    @Implementation
    override fun updateAppWidget(appWidgetId: Int, views: RemoteViews?) {
        if (views != null) super.updateAppWidget(appWidgetId, views)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LauncherAppWidgetManager::class])
class WidgetsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val manager get() = AppWidgetManager.getInstance(app)

    private fun shown(widgetId: Int, id: Int) = shadowOf(manager).getViewFor(widgetId).findViewById<View>(id).visibility == View.VISIBLE

    /** The service intent the widget's last RemoteViews set as its list's adapter (what the launcher binds). */
    private fun listIntent(widgetId: Int): Intent? {
        val info = ReflectionHelpers.getField<Map<Int, Any>>(shadowOf(manager), "widgetInfos")[widgetId]
        val actions = ReflectionHelpers.getField<RemoteViews?>(info, "lastRemoteViews")?.let { ReflectionHelpers.getField<List<Any>?>(it, "mActions") }
        return actions.orEmpty().flatMap { action -> listOf("mServiceIntent", "mIntent").mapNotNull { runCatching { ReflectionHelpers.getField<Intent?>(action, it) }.getOrNull() } }
            .firstOrNull { it.component?.className?.endsWith("WidgetService") == true }
    }

    /** The rows the widget's list shows, from the factory its RemoteViewsService makes. */
    private fun rows(widgetId: Int, service: (Intent) -> RemoteViewsService.RemoteViewsFactory): List<View> {
        waitUntil { listIntent(widgetId) != null }
        val factory = service(listIntent(widgetId)!!).apply { onCreate(); onDataSetChanged() }
        return (0 until factory.count).map { factory.getViewAt(it).apply(app, FrameLayout(app)) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardPeriodTapIsKeptSentAndShownSelected() {
        signIn("aoi@example.com", "password1")
        val id = shadowOf(manager).createWidget(DashboardWidgetProvider::class.java, R.layout.widget_dashboard)
        waitUntil { shown(id, R.id.dashboard_area) }
        assertEquals("all", DashboardWidgetProvider.getCurrentFilter())
        val invert = app.getColor(R.color.text_invert)
        fun color(filter: Int) = shadowOf(manager).getViewFor(id).findViewById<TextView>(filter).currentTextColor
        assertEquals(invert, color(R.id.filter_all))

        DashboardWidgetProvider().onReceive(app, Intent(DashboardWidgetProvider.ACTION_WIDGET_FILTER_WEEKLY).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        waitUntil { color(R.id.filter_weekly) == invert }
        assertNotEquals(invert, color(R.id.filter_all))
        assertEquals("weekly", DashboardWidgetProvider.getCurrentFilter())
        val rows = rows(id) { DashboardRemoteViewsFactory(app, it) }
        assertEquals(listOf("Morning coffee", "Paid guide to quiet cafes") + listOf("library", "market", "night bus", "old bridge", "river path", "station").map { "Town walk: the $it" },
            rows.drop(1).map { it.text(R.id.title) }.sorted())
    }

    @Test
    fun draftWidgetListsOwnDrafts() {
        signIn("aoi@example.com", "password1")
        val id = shadowOf(manager).createWidget(DraftWidgetProvider::class.java, R.layout.widget_draft)
        assertEquals(listOf("Draft about tea"), rows(id) { DraftRemoteViewsFactory(app, it) }.map { it.text(R.id.title) })

    }

    @Test
    fun themeWidgetListsOnlyThemes() {
        val s = noteStub.store
        s.contests.add(Contest(s.nextId(), "Today's drink", s.tagName("coffee"), "opened", now(), now(), "theme"))
        val id = shadowOf(manager).createWidget(ThemeWidgetProvider::class.java, R.layout.widget_theme)
        assertEquals(listOf("coffee"), rows(id) { ThemeRemoteViewsFactory(app, it) }.map { it.text(R.id.theme_title) })
    }

    /** The top article widget [id], bound as the launcher binds it; its provider is the one the broadcasts [send] reach. */
    private fun topArticleBroadcast(id: Int, send: Intent): ShadowBroadcastReceiver {
        noteStub
        shadowOf(manager).bindAppWidgetId(id, ComponentName(app, TopArticleWidgetProvider::class.java))
        // on a device the broadcast for a component reaches it alone; Robolectric also hands it to every receiver whose filter matches
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filter { it !is TopArticleWidgetProvider }.forEach { app.unregisterReceiver(it) }
        app.sendBroadcast(send.setClass(app, TopArticleWidgetProvider::class.java))
        waitUntil { listIntent(id)?.hasExtra("widget_top_article") == true }
        return shadowOf(shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<TopArticleWidgetProvider>().single())
    }

    @Test
    fun topArticleWidgetKeepsItsUpdateBroadcastUntilTheArticlesShow() {
        val receiver = topArticleBroadcast(7, Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        assertTrue("the update broadcast ended before the articles showed", receiver.wentAsync())
        assertTrue(Shadow.extract<ShadowBroadcastPendingResult>(receiver.originalPendingResult).future.isDone)
    }

    @Test
    fun topArticleWidgetKeepsItsReloadBroadcastUntilTheArticlesShow() {
        val receiver = topArticleBroadcast(8, Intent(WidgetAction.RELOAD.value).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 8))
        assertTrue("the reload broadcast ended before the articles showed", receiver.wentAsync())
        assertTrue(Shadow.extract<ShadowBroadcastPendingResult>(receiver.originalPendingResult).future.isDone)
    }

    @Test
    fun aWidgetRowOpensItsNoteThroughHome() {
        val key = noteStub.store.notes.values.first { it.name == "Morning coffee" }.key
        val row = Intent(app, WidgetProxyActivity::class.java).putExtra("widget_note_key", key)
        val proxy = Robolectric.buildActivity(WidgetProxyActivity::class.java, row).setup().get()
        assertTrue(proxy.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(proxy).nextStartedActivity).setup().get()
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(NoteDetailActivity::class.java.name to key, opened.component?.className to opened.getStringExtra("note_key"))
    }
}
