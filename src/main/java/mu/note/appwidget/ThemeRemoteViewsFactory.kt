package mu.note.appwidget

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.appwidget.WidgetAction
import mu.note.model.appwidget.WidgetKind
import mu.note.model.appwidget.WidgetTheme
import mu.note.model.appwidget.WidgetThemeList
import mu.note.service.AccountService
import timber.log.Timber

/**
 * Supplies the rows of a theme list widget from a WidgetThemeList passed in the service intent.
 * onDataSetChanged fills the themes list, getCount and getViewAt read it, and onDestroy clears it.
 */
class ThemeRemoteViewsFactory(
    private val context: Context,
    private val intent: Intent?
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Stays null until onDataSetChanged finds a list, and null yields zero rows.
     */
    private var themes: List<WidgetTheme>? = null

    override fun getCount() = themes?.size ?: 0

    /**
     * Falls back to the position when no theme exists there, so stable ids hold only while themes
     * keep their ids across reloads.
     */
    override fun getItemId(p0: Int) = themes?.getOrNull(p0)?.id ?: p0.toLong()

    override fun getLoadingView(): RemoteViews =
        RemoteViews(context.packageName, R.layout.include_widget_item_loading)

    override fun getViewAt(p0: Int): RemoteViews {
        Timber.tag("widget")
        Timber.d("getViewAt position: $p0")
        val rv = RemoteViews(context.packageName, R.layout.row_widget_theme)

        // For a position outside the list, the row layout is returned with no text and no click
        // intents.
        themes?.getOrNull(p0)?.let { theme ->
            rv.setTextViewText(R.id.theme_title, theme.title)
            rv.setTextViewText(R.id.theme_post_count, context.getString(R.string.countUnit, theme.count))

            // The post button appears only for a logged-in account; otherwise it is hidden and
            // gets no fill-in intent.
            if (AccountService.isLoggedIn()) {
                rv.setViewVisibility(R.id.theme_post, View.VISIBLE)
                val postIntent = Intent().apply {
                    val b = Bundle().apply {
                        putSerializable(WidgetKind::class.java.name, WidgetKind.ThemeWidget)
                        // The post button sends the theme title under "widget_hashtag", while the
                        // content click below sends hashTag under the same key.
                        putString("widget_hashtag", theme.title)
                    }
                    putExtras(b)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                rv.setOnClickFillInIntent(
                    R.id.theme_post,
                    postIntent
                )
            } else {
                rv.setViewVisibility(R.id.theme_post, View.GONE)
            }

            val intent = Intent().apply {
                action = WidgetAction.HASHTAG.value
                val b = Bundle().apply {
                    putSerializable(WidgetKind::class.java.name, WidgetKind.ThemeWidget)
                    putString("widget_hashtag", theme.hashTag)
                }
                putExtras(b)
            }
            rv.setOnClickFillInIntent(R.id.theme_content, intent)
        }

        return rv
    }

    override fun getViewTypeCount() = 1

    override fun hasStableIds() = true

    override fun onCreate() {
        // Initialization runs as a launched coroutine, so onCreate returns before it finishes, and
        // getViewAt reads the login state as it is at that moment.
        CoroutineScope(Dispatchers.Main).launch {
            AccountService.initialize(context.applicationContext, null, null)
        }
    }

    override fun onDataSetChanged() {
        Timber.tag("widget")
        Timber.d("onDataSetChanged start")
        intent?.let {
            val b = it.getBundleExtra("widget_theme")

            if (b != null) {
                val key = WidgetThemeList::class.java.name
                // API 33 and up uses the typed lookup; older releases cast the untyped result,
                // which gives null on a type mismatch.
                val obj: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    b.getSerializable(key, WidgetThemeList::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    b.getSerializable(key) as? WidgetThemeList
                }

                (obj as WidgetThemeList?)?.let { list ->
                    themes = list.data
                }
            }
        }
    }

    override fun onDestroy() {
        // Clearing the list makes getCount return 0 until the next load.
        themes = null
    }
}
