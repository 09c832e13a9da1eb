/*
 * Hands each list-adapter binding a DraftRemoteViewsFactory built from the incoming intent.
 */
package mu.note.appwidget

import android.content.Intent
import android.widget.RemoteViewsService

class DraftWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory =
        DraftRemoteViewsFactory(applicationContext, intent)
}
