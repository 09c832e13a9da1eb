/*
 * Robolectric tests for the home-screen widgets. Each test creates or binds a widget for a
 * provider and drives it by a provider call or a broadcast. It then checks what a launcher would
 * show by reading the RemoteViews the shadow AppWidgetManager last received and by running the
 * list's RemoteViewsFactory by hand. The helpers reach private shadow fields through
 * ReflectionHelpers to find the list's service intent. Several tests also check that a provider's
 * broadcast went async and was then finished. Notes, drafts and contests come from noteStub.
 */
package mu.note.appwidget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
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
    /**
     * Null views are dropped here instead of being passed on to the default shadow.
     */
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

    /**
     * True only for VISIBLE. Both INVISIBLE and GONE count as not shown.
     */
    private fun shown(widgetId: Int, id: Int) = shadowOf(manager).getViewFor(widgetId).findViewById<View>(id).visibility == View.VISIBLE

    /** The service intent the widget's last RemoteViews set as its list's adapter (what the launcher binds). */
    private fun listIntent(widgetId: Int): Intent? {
        // widgetInfos is the shadow's private map by widget id. A widget with no entry or no
        // RemoteViews yet gives null.
        val info = ReflectionHelpers.getField<Map<Int, Any>>(shadowOf(manager), "widgetInfos")[widgetId]
        val actions = ReflectionHelpers.getField<RemoteViews?>(info, "lastRemoteViews")?.let { ReflectionHelpers.getField<List<Any>?>(it, "mActions") }
        // Actions keep their intent under either field name. runCatching skips actions that have
        // neither. The first intent whose class ends with "WidgetService" wins.
        return actions.orEmpty().flatMap { action -> listOf("mServiceIntent", "mIntent").mapNotNull { runCatching { ReflectionHelpers.getField<Intent?>(action, it) }.getOrNull() } }
            .firstOrNull { it.component?.className?.endsWith("WidgetService") == true }
    }

    /** The rows the widget's list shows, from the factory its RemoteViewsService makes. */
    private fun rows(widgetId: Int, service: (Intent) -> RemoteViewsService.RemoteViewsFactory): List<View> {
        // The factory is only built once the widget has set its list intent.
        waitUntil { listIntent(widgetId) != null }
        // onCreate and then onDataSetChanged run before count is read, so the factory has loaded
        // its data.
        val factory = service(listIntent(widgetId)!!).apply { onCreate(); onDataSetChanged() }
        // Each row's RemoteViews is applied into a FrameLayout to get real views whose text can be
        // read.
        return (0 until factory.count).map { factory.getViewAt(it).apply(app, FrameLayout(app)) }
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun dashboardPeriodTapIsKeptSentAndShownSelected() {
        signIn("aoi@example.com", "password1")
        // createWidget inflates the given layout and runs the provider's update for the new id.
        val id = shadowOf(manager).createWidget(DashboardWidgetProvider::class.java, R.layout.widget_dashboard)
        waitUntil { shown(id, R.id.dashboard_area) }
        // Before any tap the filter is "all", and the selected period's label takes the
        // text_invert colour.
        assertEquals("all", DashboardWidgetProvider.getCurrentFilter())
        val invert = app.getColor(R.color.text_invert)
        fun color(filter: Int) = shadowOf(manager).getViewFor(id).findViewById<TextView>(filter).currentTextColor
        assertEquals(invert, color(R.id.filter_all))

        // onReceive is called directly on a new provider, with the widget id, instead of through a
        // broadcast.
        DashboardWidgetProvider().onReceive(app, Intent(DashboardWidgetProvider.ACTION_WIDGET_FILTER_WEEKLY).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id))
        waitUntil { color(R.id.filter_weekly) == invert }
        assertNotEquals(invert, color(R.id.filter_all))
        assertEquals("weekly", DashboardWidgetProvider.getCurrentFilter())
        val rows = rows(id) { DashboardRemoteViewsFactory(app, it) }
        // The first row is left out. Titles are sorted, so the factory's order does not matter:
        // two titles plus six "Town walk: the …" ones.
        assertEquals(listOf("Morning coffee", "Paid guide to quiet cafes") + listOf("library", "market", "night bus", "old bridge", "river path", "station").map { "Town walk: the $it" },
            rows.drop(1).map { it.text(R.id.title) }.sorted())
    }

    @Test
    fun draftWidgetListsOwnDrafts() {
        signIn("aoi@example.com", "password1")
        // Each test uses its own widget id.
        val id = 3
        assertKeptUntilShown(widgetBroadcast(DraftWidgetProvider::class.java, id, update(id)))
        assertEquals(listOf("Draft about tea"), rows(id) { DraftRemoteViewsFactory(app, it) }.map { it.text(R.id.title) })
    }

    /** A posting theme (#coffee) among the stub's open contests (the stub lives as long as the test JVM). */
    private fun openTheme() {
        val s = noteStub.store
        // The contest is added only if it is missing, so calling this in several tests leaves
        // exactly one.
        if (s.contests.none { it.name == "Today's drink" }) s.contests.add(Contest(s.nextId(), "Today's drink", s.tagName("coffee"), "opened", now(), now(), "theme"))
    }

    @Test
    fun themeWidgetListsOnlyThemes() {
        openTheme()
        val id = 4
        assertKeptUntilShown(widgetBroadcast(ThemeWidgetProvider::class.java, id, update(id)))
        // Only the theme's tag name shows, so "coffee" and nothing else.
        assertEquals(listOf("coffee"), rows(id) { ThemeRemoteViewsFactory(app, it) }.map { it.text(R.id.theme_title) })
    }

    /** The [provider]'s widget [id], bound as the launcher binds it, sent [send] as a broadcast to it alone, its list shown. */
    private fun widgetBroadcast(provider: Class<out AppWidgetProvider>, id: Int, send: Intent): ShadowBroadcastReceiver {
        noteStub
        // Binding sends no update; the broadcast below is what drives the provider.
        shadowOf(manager).bindAppWidgetId(id, ComponentName(app, provider))
        // on a device the broadcast for a component reaches it alone; Robolectric also hands it to every receiver whose filter matches
        shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filter { !provider.isInstance(it) }.forEach { app.unregisterReceiver(it) }
        // setClass makes the broadcast explicit to the provider.
        app.sendBroadcast(send.setClass(app, provider))
        // The wait ends when the list intent names the provider's own service, e.g.
        // DraftWidgetProvider → a class starting with "DraftWidget", such as DraftWidgetService.
        waitUntil { listIntent(id)?.component?.className?.startsWith(provider.name.removeSuffix("Provider")) == true }
        // single() fails if none or more than one receiver of that provider is still registered.
        return shadowOf(shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.single { provider.isInstance(it) })
    }

    /**
     * An update carries an array of ids, here just one.
     */
    private fun update(id: Int) = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    /**
     * A reload carries a single id under EXTRA_APPWIDGET_ID.
     */
    private fun reload(id: Int) = Intent(WidgetAction.RELOAD.value).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)

    /** The broadcast went async and was finished: the receiver was kept until its list showed. */
    private fun assertKeptUntilShown(receiver: ShadowBroadcastReceiver) {
        // wentAsync is true only if the receiver called goAsync.
        assertTrue("the broadcast ended before the widget's list showed", receiver.wentAsync())
        // The original pending result's future being done means finish was called on it.
        assertTrue(Shadow.extract<ShadowBroadcastPendingResult>(receiver.originalPendingResult).future.isDone)
    }

    @Test
    fun topArticleWidgetKeepsItsUpdateBroadcastUntilTheArticlesShow() {
        // Unlike the draft test, the top-article tests do not sign in.
        assertKeptUntilShown(widgetBroadcast(TopArticleWidgetProvider::class.java, 7, update(7)))
    }

    @Test
    fun topArticleWidgetKeepsItsReloadBroadcastUntilTheArticlesShow() {
        assertKeptUntilShown(widgetBroadcast(TopArticleWidgetProvider::class.java, 8, reload(8)))
    }

    @Test
    fun draftWidgetKeepsItsReloadBroadcastUntilTheDraftsShow() {
        signIn("aoi@example.com", "password1")
        assertKeptUntilShown(widgetBroadcast(DraftWidgetProvider::class.java, 9, reload(9)))
    }

    @Test
    fun themeWidgetKeepsItsReloadBroadcastUntilTheThemesShow() {
        openTheme()
        assertKeptUntilShown(widgetBroadcast(ThemeWidgetProvider::class.java, 10, reload(10)))
    }

    @Test
    fun aWidgetRowOpensItsNoteThroughHome() {
        // The row intent carries only the note key.
        val key = noteStub.store.notes.values.first { it.name == "Morning coffee" }.key
        val row = Intent(app, WidgetProxyActivity::class.java).putExtra("widget_note_key", key)
        val proxy = Robolectric.buildActivity(WidgetProxyActivity::class.java, row).setup().get()
        // The proxy finishes at once; the activity it started is then built as HomeActivity.
        assertTrue(proxy.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(proxy).nextStartedActivity).setup().get()
        val opened = shadowOf(home).nextStartedActivity
        // Class and key are compared as one pair, so a failure shows both.
        assertEquals(NoteDetailActivity::class.java.name to key, opened.component?.className to opened.getStringExtra("note_key"))
    }
}
