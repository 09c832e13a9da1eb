/*
 * Keeps one lazily made local data source for the widgets' stored settings: initialize sets it
 * once and later calls keep it, and instance returns it, null until initialize runs.
 */
package mu.note.service

import android.content.Context
import mu.note.NoteApp
import mu.note.datasource.AppWidgetLocalDataSourceImpl

/** Holds the home-screen widgets' stored settings (dashboard filters). */
object AppWidgetService {
    var localDataSource: AppWidgetLocalDataSourceImpl? = null

    val instance: AppWidgetLocalDataSourceImpl?
        get() = localDataSource

    fun initialize(context: Context) {
        if (localDataSource == null) {
            localDataSource = AppWidgetLocalDataSourceImpl.getInstance(NoteApp.fromContext(context))
        }
    }
}
