/*
 * Serves the widget's list rows by creating a ThemeRemoteViewsFactory for each bound intent.
 */
package mu.note.appwidget

import android.content.Intent
import android.widget.RemoteViewsService

class ThemeWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return ThemeRemoteViewsFactory(this.applicationContext, intent)
    }
}
