/*
 * Asks each widget provider listed here to redraw by sending it an ACTION_APPWIDGET_UPDATE
 * broadcast with its current widget ids. updateAllWidgets calls sendWidgetUpdateBroadcast once per
 * provider class, and that helper looks up the ids placed for the class and sends nothing when
 * there are none.
 */
@file:JvmName("AppWidgetManagerExtensionsKt")

package mu.note.extension

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import mu.note.appwidget.ContinuePostWidgetProvider
import mu.note.appwidget.DashboardShortWidgetProvider
import mu.note.appwidget.DashboardWidgetProvider
import mu.note.appwidget.DraftWidgetProvider
import mu.note.appwidget.ThemeShortWidgetProvider
import mu.note.appwidget.ThemeWidgetProvider

fun AppWidgetManager.updateAllWidgets(
  context: Context,
) {
  sendWidgetUpdateBroadcast(context, DraftWidgetProvider::class.java)
  sendWidgetUpdateBroadcast(context, DashboardWidgetProvider::class.java)
  sendWidgetUpdateBroadcast(context, DashboardShortWidgetProvider::class.java)
  sendWidgetUpdateBroadcast(context, ContinuePostWidgetProvider::class.java)
  sendWidgetUpdateBroadcast(context, ThemeWidgetProvider::class.java)
  sendWidgetUpdateBroadcast(context, ThemeShortWidgetProvider::class.java)
}

fun AppWidgetManager.sendWidgetUpdateBroadcast(
  context: Context,
  widgetClass: Class<*>,
) {
  val componentName = ComponentName(context, widgetClass)
  val ids = getAppWidgetIds(componentName)
  if (ids.isEmpty()) {
    return
  }

  val appWidgetIds = getAppWidgetIds(componentName)
  // The explicit intent names widgetClass, so only that provider receives this update.
  val intent = Intent(context, widgetClass)
  intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
  // The ids array tells the receiving provider which of its widget instances to refresh.
  intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds)
  context.sendBroadcast(intent)
}
