/*
 * Shows a ranking of top articles in a home-screen widget and refreshes it when the widget is
 * updated or its reload button is pressed. Both paths use the same steps. They hold the broadcast
 * open with goAsync, show a loading state at once, then fetch the first page of the ranking on the
 * IO dispatcher. The articles are turned into widget items with thumbnails, and buildRemoteViews
 * wires the list adapter, the reload button and the item click template. Any failure or missing
 * data gives a null list, which makes buildRemoteViews show the error view instead of the list.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import mu.note.R
import mu.note.model.appwidget.WidgetAction
import mu.note.model.appwidget.WidgetTopArticle
import mu.note.model.appwidget.WidgetTopArticleList
import mu.note.model.image.ImageRatio
import mu.note.model.note.TopArticleResponse
import mu.note.net.NoteClient
import mu.note.presentation.appLink.WidgetProxyActivity
import mu.note.repository.NotesRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.FastlyConfiguration
import mu.note.util.ThumbnailUtil

/**
 * 注目記事ランキングウィジェット
 * */
class TopArticleWidgetProvider : AppWidgetProvider() {
    companion object {
        /**
         * Fallback when an intent has no widget id extra; onReceive ignores a reload that carries
         * this value.
         */
        const val DEFAULT_WIDGET_ID = 0
        // RemoteViews を構築
        private fun buildRemoteViews(
            provider: TopArticleWidgetProvider,
            context: Context,
            appWidgetId: Int,
            list: WidgetTopArticleList?
        ): RemoteViews {
            // Each call builds a fresh RemoteViews from the layout, so no state carries over from
            // an earlier build.
            val view: RemoteViews = RemoteViews(context.packageName, R.layout.widget_top_article)
            // RemoteViewsServiceを実装したクラスの呼び出し
            val intent = Intent(context, TopArticleWidgetService::class.java)
            // Passes the widget id on to the list service so its items belong to this widget
            // instance.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

            // The bundle is attached only when there are articles, keyed by the class name of
            // WidgetTopArticleList; an empty or null list sends the service no bundle.
            if (list?.data?.isNotEmpty() == true) {
                val bundle = Bundle().apply {
                    putSerializable(WidgetTopArticleList::class.java.name, list)
                }
                intent.putExtra("widget_top_article", bundle)
            }
            // 呼び出しごとに Intent が異なるよう、更新日時と Intent 自体の URI を付与
            intent.putExtra("widget_updated_at", Date().time)
            // Intent.filterEquals ignores extras, so copying the whole intent, timestamp included,
            // into its data URI makes each build's intent distinct and keeps the system from
            // reusing the adapter bound to an earlier one.
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

            // リストのアダプタを設定
            view.setRemoteAdapter(R.id.widget_list_view, intent)

            // With data, the loading view is also the list's empty view, so it shows until the
            // adapter supplies rows; without data, only the error view is shown.
            if (list?.data?.isNotEmpty() == true) {
                view.setViewVisibility(R.id.error_view, View.GONE)
                view.setViewVisibility(R.id.loading, View.VISIBLE)
                // ローディングView
                view.setEmptyView(R.id.widget_list_view, R.id.loading)
            } else {
                view.setViewVisibility(R.id.error_view, View.VISIBLE)
                view.setViewVisibility(R.id.loading, View.GONE)
            }

            // リロードボタン
            val reloadIntent = Intent(context, TopArticleWidgetProvider::class.java).apply {
                action = WidgetAction.RELOAD.value
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            }
            val reloadFlg = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // Using the widget id as the request code gives each widget its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes its extras if it already exists.
            val reloadPendingIntent = PendingIntent.getBroadcast(context, appWidgetId, reloadIntent, reloadFlg)
            view.setOnClickPendingIntent(R.id.reload, reloadPendingIntent)

            // ListView全体のクリックイベント
            val flg =
                PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            // On Android S and later the template must be mutable so each row's fill-in intent can
            // be merged into it before WidgetProxyActivity starts.
            view.setPendingIntentTemplate(
                R.id.widget_list_view,
                PendingIntent.getActivity(context, appWidgetId, Intent(context, WidgetProxyActivity::class.java), flg)
            )

            return view
        }
    }


    /**
     * Only the RELOAD action is handled here; every other broadcast goes to the base class, which
     * dispatches onUpdate and the other callbacks.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        // リロードボタンからのブロードキャスト
        if (intent?.action == WidgetAction.RELOAD.value) {
            if (context == null) {
                return
            }

            // パラメータからウィジェットIDを抽出
            val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, DEFAULT_WIDGET_ID)

            // 有効なウィジェットIDの場合
            if (appWidgetId != DEFAULT_WIDGET_ID) {
                // AppWidgetManager を取得
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // 取得が終わるまでブロードキャストを保持する
                val pendingResult = goAsync()
                // Dispatchers.Main posts the coroutine, so the loading view built below reaches
                // the widget before the fetch starts; invokeOnCompletion finishes the pending
                // broadcast whether the coroutine completes or fails.
                CoroutineScope(Dispatchers.Main).launch {
                    val list = withContext(Dispatchers.IO){
                        // DP調整
                        val size = context.resources.getDimensionPixelSize(R.dimen.widget_thumbnail_size)
                        try {
                            // API クライアント取得用のリポジトリ
                            val dependencies = NotesRepositoryImpl(context)
                            // 注目記事ランキング取得
                            val response = NoteClient.builder(dependencies.context).fetchTopArticleList(
                                page = 1,
                                pageSize = 10
                            )
                            // A null body, or a response without an article list, makes the result
                            // null and leads to the error view.
                            val topArticleResponse = response.data as TopArticleResponse?
                            val articleList = topArticleResponse?.articleList ?: return@withContext null
                            // The thumbnail size is read once before the loop and used for every
                            // article, each cropped from the center at the widget ratio.
                            val articles = articleList.map { article ->
                                // サムネイル画像生成子
                                val thumbnail = ThumbnailUtil.createThumbnail(
                                    article,
                                    context,
                                    size,
                                    ImageRatio.Widget,
                                    FastlyConfiguration.CropRegion.CENTER
                                )
                                return@map WidgetTopArticle.convert(context, article, thumbnail)
                            }
                            return@withContext WidgetTopArticleList(articles)
                        } catch (e: Throwable) {
                            // Any exception from the request or the conversion is turned into a
                            // null list rather than thrown.
                            return@withContext null
                        }
                    }
                    // RemoteViews を構築
                    val view = buildRemoteViews(this@TopArticleWidgetProvider, context, appWidgetId, list)
                    appWidgetManager.updateAppWidget(appWidgetId, null)
                    appWidgetManager.updateAppWidget(appWidgetId, view)
                }.invokeOnCompletion { pendingResult.finish() }
                val view: RemoteViews = RemoteViews(context.packageName, R.layout.widget_top_article)
                // ローディングView
                view.setViewVisibility(R.id.error_view, View.GONE)
                view.setViewVisibility(R.id.loading, View.VISIBLE)
                appWidgetManager.updateAppWidget(appWidgetId, null)
                appWidgetManager.updateAppWidget(appWidgetId, view)
            }
        } else {
            super.onReceive(context, intent)
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Widget設置のイベント通知
        val tracker = EventTracker(context)
        // This runs on every onUpdate call, including periodic updates, not only when the widget
        // is first placed.
        tracker.trackInstalledWidget("RecommendWidget")

        // 取得が終わるまでブロードキャストを保持する
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            // One fetch serves every widget id in this batch.
            val list = withContext(Dispatchers.IO){
                // DP調整
                val size = context.resources.getDimensionPixelSize(R.dimen.widget_thumbnail_size)
                try {
                    // API クライアント取得用のリポジトリ
                    val dependencies = NotesRepositoryImpl(context)
                    // 注目記事ランキング取得
                    val response = NoteClient.builder(dependencies.context).fetchTopArticleList(
                        page = 1,
                        pageSize = 10
                    )
                    val topArticleResponse = response.data as TopArticleResponse?
                    val articleList = topArticleResponse?.articleList ?: return@withContext null
                    // Same conversion as the reload path: one WidgetTopArticle per returned
                    // article.
                    val articles = articleList.map { article ->
                        // サムネイル画像生成子
                        val thumbnail = ThumbnailUtil.createThumbnail(
                            article,
                            context,
                            size,
                            ImageRatio.Widget,
                            FastlyConfiguration.CropRegion.CENTER
                        )
                        return@map WidgetTopArticle.convert(context, article, thumbnail)
                    }
                    return@withContext WidgetTopArticleList(articles)
                } catch (e: Throwable) {
                    return@withContext null
                }
            }
            // Each id gets its own RemoteViews because the adapter intent, request codes and
            // reload extra all carry that id.
            for (appWidgetId in appWidgetIds) {
                // RemoteViews を構築
                val view = buildRemoteViews(this@TopArticleWidgetProvider, context, appWidgetId, list)
                appWidgetManager.updateAppWidget(appWidgetId, null)
                appWidgetManager.updateAppWidget(appWidgetId, view)
            }
        }.invokeOnCompletion { pendingResult.finish() }
        // This placeholder goes to all ids in a single call and shows the loading indicator until
        // the coroutine replaces it.
        val view: RemoteViews = RemoteViews(context.packageName, R.layout.widget_top_article)
        // ローディングView
        view.setViewVisibility(R.id.error_view, View.GONE)
        view.setViewVisibility(R.id.loading, View.VISIBLE)
        appWidgetManager.updateAppWidget(appWidgetIds, null)
        appWidgetManager.updateAppWidget(appWidgetIds, view)
    }
}
