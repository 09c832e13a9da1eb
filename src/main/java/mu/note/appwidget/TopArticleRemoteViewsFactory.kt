/*
 * Supplies the rows of a widget's article list from a WidgetTopArticleList that arrives serialized
 * in the service intent. onDataSetChanged loads that list into articles. getCount, getViewAt and
 * getItemId read from articles, so the rows reflect only what the last data change loaded, and
 * onDestroy drops the list. If the intent lacks the bundle or the list, articles keeps its earlier
 * value, which starts as null and gives a count of zero.
 */
package mu.note.appwidget

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import mu.note.R
import mu.note.model.appwidget.WidgetKind
import mu.note.model.appwidget.WidgetTopArticle
import mu.note.model.appwidget.WidgetTopArticleList
import mu.note.model.note.NoteType
import mu.note.util.ThumbnailUtil
import timber.log.Timber

class TopArticleRemoteViewsFactory(
    val context: Context,
    val intent: Intent?
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Read once at construction and passed to every thumbnail load.
     */
    private val thumbnailRadius: Int =
        context.resources.getDimensionPixelSize(R.dimen.widget_thumbnail_radius)

    private var articles: List<WidgetTopArticle>? = null

    override fun onCreate() {}

    override fun getLoadingView(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.include_widget_item_loading)
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getCount(): Int {
        return articles?.size ?: 0
    }

    override fun onDestroy() {
        articles = null
    }

    override fun getViewAt(position: Int): RemoteViews {
        Timber.tag("widget").d("getViewAt position: $position")

        // A position with no article, such as one past the end of the list, returns the bare row
        // layout.
        return RemoteViews(context.packageName, R.layout.row_widget_top_article).let { rv ->

            val article = articles?.getOrNull(position)
            if (article != null) {
                rv.setTextViewText(R.id.title, article.title)
                rv.setTextViewText(R.id.like_count, context.getString(R.string.number_format, article.likeCount))
                rv.setTextViewText(R.id.display_name, article.displayName)

                // Only a TALK note with no thumbnail hides the image. Any other note shows one,
                // and falls back to the placeholder drawable if loading throws.
                if (article.type == NoteType.TALK.type && article.thumbnail.isEmpty()) {
                    rv.setViewVisibility(R.id.thumbnail, View.GONE)
                } else {
                    rv.setViewVisibility(R.id.thumbnail, View.VISIBLE)
                    try {
                        val bmp = ThumbnailUtil.loadThumbnail(
                            thumbnailRadius,
                            context,
                            article.thumbnail
                        )
                        rv.setImageViewBitmap(R.id.thumbnail, bmp)
                    } catch (t: Throwable) {
                        Timber.i("can't load note thumbnail: ${t.message}")
                        rv.setImageViewResource(R.id.thumbnail, R.drawable.ic_note_empty)
                    }
                }
                val a11yLikeCount =
                    String.format(context.getString(R.string.a11y_like_count_format), article.likeCount)
                rv.setContentDescription(R.id.like_count, a11yLikeCount)

                // These extras, the RecommendWidget kind and the note key, are merged into the
                // list's pending intent template when the row is tapped.
                val fillInIntent = Intent()
                val extras = Bundle()
                extras.putSerializable(WidgetKind::class.java.name, WidgetKind.RecommendWidget)
                extras.putString("widget_note_key", article.key);
                fillInIntent.putExtras(extras)
                rv.setOnClickFillInIntent(R.id.root_content, fillInIntent)
            }
            rv
        }
    }

    override fun getItemId(position: Int): Long {
        // Uses the article id when present and the position otherwise. With hasStableIds true, a
        // row at position 3 with a null id gets id 3.
        return articles?.getOrNull(position)?.takeIf { it.id != null }?.id ?: position.toLong()
    }

    override fun onDataSetChanged() {
        Timber.tag("widget").d("onDataSetChanged start")
        // From API 33 the typed getSerializable is used. Older versions cast the untyped result,
        // so a value of another type leaves articles unchanged.
        intent?.getBundleExtra("widget_top_article")?.let { extras ->
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getSerializable(
                    WidgetTopArticleList::class.java.name,
                    WidgetTopArticleList::class.java,
                )?.apply { articles = data }
            } else {
                @Suppress("DEPRECATION")
                (extras.getSerializable(
                    WidgetTopArticleList::class.java.name
                ) as? WidgetTopArticleList)?.apply { articles = data }
            }
        }
    }
}
