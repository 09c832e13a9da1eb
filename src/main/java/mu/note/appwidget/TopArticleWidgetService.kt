/*
 * Returns TopArticleRemoteViewsFactory, given the application context and the adapter intent with
 * any article bundle.
 */
package mu.note.appwidget

import android.content.Intent
import android.widget.RemoteViewsService

class TopArticleWidgetService: RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return TopArticleRemoteViewsFactory(applicationContext, intent)
    }
}
