/*
 * Turns a Contest into a Serializable widget theme record whose title, tag name and count are
 * never null.
 */
package mu.note.model.appwidget

import java.io.Serializable
import mu.note.model.contest.Contest

data class WidgetTheme(
    val id: Long?,
    val title: String,
    val hashTag: String,
    val count: Int,
) : Serializable {
    companion object {
        /**
         * A missing hashTag gives an empty tag name and a count of 0.
         */
        fun convert(item: Contest): WidgetTheme {
            return WidgetTheme(
                id = item.id,
                title = item.hashTagNameWithoutTag(),
                hashTag = item.hashTag?.name ?: "",
                count = item.hashTag?.count ?: 0,
            )
        }
    }
}
