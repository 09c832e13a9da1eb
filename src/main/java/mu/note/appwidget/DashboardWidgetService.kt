/*
 * Gives the dashboard widget's collection view a DashboardRemoteViewsFactory, built from the
 * application context and the binding intent.
 */
package mu.note.appwidget

import android.content.Intent
import android.widget.RemoteViewsService

class DashboardWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent?): RemoteViewsFactory =
        DashboardRemoteViewsFactory(applicationContext, intent)
}
