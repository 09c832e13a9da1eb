/*
 * Wraps a list of widget themes as a single Serializable value.
 */
package mu.note.model.appwidget

import java.io.Serializable

data class WidgetThemeList(val data: List<WidgetTheme>) : Serializable
