/*
 * Wraps a list of widget top articles as a single Serializable value.
 */
package mu.note.model.appwidget

import java.io.Serializable

data class WidgetTopArticleList(val data: List<WidgetTopArticle>) : Serializable
