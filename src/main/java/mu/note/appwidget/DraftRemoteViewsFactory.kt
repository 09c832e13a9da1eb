/*
 * Supplies the rows of the draft widget's collection view. onDataSetChanged reads a
 * WidgetDraftNoteList from the widget_draft_note bundle of the service intent into drafts. The
 * count and the ids follow that list, and getViewAt draws each draft with its title, date and
 * rounded thumbnail. Each row also gets a fill-in intent carrying the widget kind and the draft
 * key, which the host merges into the collection's click template.
 */
package mu.note.appwidget

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import mu.note.R
import mu.note.model.appwidget.WidgetDraftNote
import mu.note.model.appwidget.WidgetDraftNoteList
import mu.note.model.appwidget.WidgetKind
import mu.note.util.ThumbnailUtil
import timber.log.Timber

/** The rows of the draft widget: the drafts DraftWidgetProvider put in the service intent. */
class DraftRemoteViewsFactory(
    private val context: Context,
    private val intent: Intent?
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Read once at construction and used as the corner radius for every thumbnail.
     */
    private val thumbnailRadius: Int =
        context.resources.getDimensionPixelSize(R.dimen.widget_thumbnail_radius)

    /**
     * Stays null until onDataSetChanged finds a list, so the widget shows no rows until then. It
     * is cleared again on destroy.
     */
    private var drafts: List<WidgetDraftNote>? = null

    override fun onCreate() {}

    override fun getLoadingView() = RemoteViews(context.packageName, R.layout.include_widget_item_loading)

    /**
     * There is only one row layout, so each view uses the same type.
     */
    override fun getViewTypeCount() = 1

    override fun hasStableIds() = true

    override fun getCount() = drafts?.size ?: 0

    /**
     * Uses the draft's id when it exists and falls back to the position otherwise. hasStableIds
     * lets the host keep rows matched across refreshes.
     */
    override fun getItemId(position: Int) = drafts?.getOrNull(position)?.id ?: position.toLong()

    override fun onDestroy() {
        drafts = null
    }

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.row_widget_draft)
        // A position with no draft gets the bare row layout instead of failing.
        val draft = drafts?.getOrNull(position) ?: return rv
        rv.setTextViewText(R.id.title, draft.title)
        rv.setTextViewText(R.id.created_at, draft.createdAt)
        // Any failure while loading the thumbnail falls back to the empty-note icon, so one bad
        // image does not stop the row from drawing.
        try {
            rv.setImageViewBitmap(R.id.thumbnail, ThumbnailUtil.loadThumbnail(thumbnailRadius, context, draft.thumbnail))
        } catch (t: Throwable) {
            Timber.i("can't load note thumbnail: ${t.message}")
            rv.setImageViewResource(R.id.thumbnail, R.drawable.ic_note_empty)
        }
        // The fill-in intent carries only extras. The host merges it into the click template set
        // for the collection, and that template decides what opens.
        val fillInIntent = Intent().putExtras(Bundle().apply {
            putSerializable(WidgetKind::class.java.name, WidgetKind.DraftNotesWidget)
            putString("widget_note_key", draft.key)
        })
        rv.setOnClickFillInIntent(R.id.root_content, fillInIntent)
        return rv
    }

    override fun onDataSetChanged() {
        // Without the bundle, the method returns early and drafts keeps its previous value.
        val extras = intent?.getBundleExtra("widget_draft_note") ?: return
        // API 33 added the typed getSerializable. Older versions use the untyped call with as?,
        // which gives null for any other type.
        val list = if (Build.VERSION.SDK_INT >= 33) {
            extras.getSerializable(WidgetDraftNoteList::class.java.name, WidgetDraftNoteList::class.java)
        } else {
            @Suppress("DEPRECATION")
            extras.getSerializable(WidgetDraftNoteList::class.java.name) as? WidgetDraftNoteList
        }
        // A null list, or a list with null data, leaves the widget with no rows.
        drafts = list?.data
    }
}
