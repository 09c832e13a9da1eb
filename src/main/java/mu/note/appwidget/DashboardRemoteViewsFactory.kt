/*
 * Supplies rows for a collection-based dashboard widget: row 0 is a header with totals and a
 * last-calculated time, and each later row shows one note's view, comment and like counts.
 * onDataSetChanged reads a serialized WidgetDashboard from the launching intent's bundle, keeping
 * its totals in dashboard and its note list in noteStats. getCount, getItemId and getViewAt then
 * index into noteStats with a one-row offset for the header. Clicks are wired with fill-in intents
 * that carry the widget kind and, for note rows, the note key.
 */
package mu.note.appwidget

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.appwidget.WidgetAction
import mu.note.model.appwidget.WidgetDashboard
import mu.note.model.appwidget.WidgetDashboardNote
import mu.note.model.appwidget.WidgetKind
import mu.note.service.AccountService
import timber.log.Timber

class DashboardRemoteViewsFactory(
    private val context: Context,
    private val intent: Intent?
) : RemoteViewsService.RemoteViewsFactory {
    /**
     * Holds only the totals and timestamp; its own noteStats is always emptied, since rows read
     * the separate noteStats field.
     */
    private var dashboard: WidgetDashboard? = null
    /**
     * Null before a dashboard is read and after onDestroy; while null, getCount returns 1, so only
     * the header row is shown.
     */
    private var noteStats: List<WidgetDashboardNote>? = null

    override fun onCreate() {
        // 初期化処理はmainThreadでのみ実行されるようにする
        CoroutineScope(Dispatchers.Main).launch {
            val applicationContext = context.applicationContext
            // The initialization is launched, not awaited, so onCreate returns before it runs.
            AccountService.initialize(applicationContext, null, null)
        }
    }

    override fun onDataSetChanged() {
        Timber.tag("widget").d("onDataSetChanged start")

        // Reads a nested bundle under "widget_dashboard"; a missing intent or bundle leaves
        // dashboard null and falls through to the defaults below.
        val outerBundle = intent?.getBundleExtra("widget_dashboard")
        val dashboard = outerBundle?.let { bundle ->
            val name = WidgetDashboard::class.java.name
            // API 33 added the typed getSerializable overload; older versions use the untyped call
            // with a safe cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable(name, WidgetDashboard::class.java)
            } else {
                bundle.getSerializable(name) as? WidgetDashboard
            }
        }

        // When nothing was read, a zero-total dashboard with no timestamp still lets the header
        // render.
        this.dashboard = dashboard?.copy(noteStats = emptyList()) ?: WidgetDashboard(
            noteStats = emptyList(),
            totalPV = 0,
            totalLike = 0,
            totalComment = 0,
            lastCalculateAt = null
        )
        // noteStats is replaced only when a dashboard was found, so a failed read keeps the
        // previous rows.
        if (dashboard != null) {
            noteStats = dashboard.noteStats
        }
    }

    override fun onDestroy() {
        noteStats = null
    }

    override fun getCount(): Int {
        // 件数(+1はヘッダの分)
        return (noteStats?.size ?: 0) + 1
    }

    override fun getItemId(position: Int): Long {
        if (position == 0) {
            // ヘッダのはid 0でよい。
            return 0L
        }
        // Row n maps to noteStats[n - 1]; for example, position 3 reads index 2, and if that entry
        // is missing the id falls back to 4.
        val note = noteStats?.getOrNull(position - 1)
        // id未設定のケースはないはずだが
        return note?.id ?: (position + 1).toLong()
    }

    override fun getViewTypeCount() = 2

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.include_widget_item_loading)
    }

    override fun getViewAt(position: Int): RemoteViews {
        Timber.tag("widget").d("getViewAt position: $position")

        return if (position == 0) {
            RemoteViews(context.packageName, R.layout.row_widget_dashboard_head).let {
                // Without a dashboard, the header layout is returned unfilled.
                val dashboard = this.dashboard ?: return@let it

                // Each total is formatted through the number_format string resource, with the
                // integer as its argument.
                val totalViewText = context.getString(R.string.number_format, dashboard.totalPV)
                totalViewText.let { text ->
                    it.setTextViewText(
                        R.id.total_view_count, text
                    )
                }

                val totalCommentText =
                    context.getString(R.string.number_format, dashboard.totalComment)
                totalCommentText.let { text ->
                    it.setTextViewText(
                        R.id.total_comment_count, text
                    )
                }

                val totalLikeText = context.getString(R.string.number_format, dashboard.totalLike)
                totalLikeText.let { text ->
                    it.setTextViewText(
                        R.id.total_like_count, text
                    )
                }

                // The stored text is parsed with the fixed pattern yyyy/MM/dd HH:mm and
                // re-formatted with the display pattern from resources.
                dashboard.lastCalculateAt?.let { lastCalculateAt ->
                    val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault())
                    // A parse failure yields null, so the raw text is shown as-is instead of
                    // failing the row.
                    val date = try {
                        sdf.parse(lastCalculateAt)
                    } catch (_: ParseException) {
                        null
                    }
                    val formattedDate = if (date != null) {
                        val format = context.getString(R.string.DateFormatter_dashboard_display_date_format)
                        val outputSdf = SimpleDateFormat(format, Locale.getDefault())
                        outputSdf.format(date)
                    } else {
                        lastCalculateAt
                    }
                    val updatedAt =
                        context.getString(R.string.widget_dashboard_updated_at, formattedDate)
                    updatedAt.let { updatedAtText ->
                        it.setTextViewText(
                            R.id.updated_at, updatedAtText
                        )
                    }
                }

                // This fill-in intent is merged into the collection's pending-intent template,
                // adding the DASHBOARD action and the widget kind.
                val intent = Intent().apply {
                    action = WidgetAction.DASHBOARD.value
                    val innerBundle = Bundle().apply {
                        putSerializable(
                            WidgetKind::class.java.name, WidgetKind.DashboardWidget
                        )
                    }
                    putExtras(innerBundle)
                }
                it.setOnClickFillInIntent(R.id.widget_dashboard_header, intent)
                it
            }
        } else {
            RemoteViews(context.packageName, R.layout.row_widget_dashboard).let {
                // A position past the end of the list returns the empty row layout rather than
                // throwing.
                val note = noteStats?.getOrNull(position - 1) ?: return@let it
                val noteTitle = note.title(context)
                noteTitle.let { title -> it.setTextViewText(R.id.title, title) }

                val viewCount =
                    context.getString(R.string.number_format, note.readCount).toString()
                viewCount.let { readCount ->
                    it.setTextViewText(R.id.view_count, readCount)
                }
                val commentCount =
                    context.getString(R.string.number_format, note.commentCount).toString()
                commentCount.let { commentCount ->
                    it.setTextViewText(R.id.comment_count, commentCount)
                }
                val likeCount =
                    context.getString(R.string.number_format, note.likeCount).toString()
                likeCount.let { likeCount ->
                    it.setTextViewText(R.id.like_count, likeCount)
                }
                // this.count is getCount(); for example, with 3 notes the count is 4, so rows 1
                // and 2 get a bottom border and row 3 is transparent.
                if (position < this.count - 1) {
                    it.setInt(
                        R.id.root_content,
                        "setBackgroundResource",
                        R.drawable.background_bottom_border
                    )
                } else {
                    it.setInt(
                        R.id.root_content,
                        "setBackgroundColor",
                        Color.TRANSPARENT
                    )
                }
                // Note rows carry the widget kind plus the note key under "widget_note_key" but
                // set no action, unlike the header.
                val intent = Intent().apply {
                    val innerBundle = Bundle().apply {
                        putSerializable(
                            WidgetKind::class.java.name, WidgetKind.DashboardWidget
                        )
                        putString(
                            "widget_note_key",
                            note.key
                        )
                    }
                    putExtras(innerBundle)
                }
                it.setOnClickFillInIntent(R.id.root_content, intent)
                it
            }
        }
    }

    /**
     * Stable ids come from getItemId: 0 for the header and the note id for each row.
     */
    override fun hasStableIds() = true
}
