/*
 * Bundles one category's id, name, category object and contests, all nullable and
 * Java-serializable.
 */
package mu.note.model.contest

import java.io.Serializable

data class ContestThemeList(
    val categoryId: Int?,
    val categoryName: String?,
    val category: ContestCategory?,
    val contestList: List<Contest?>?
) : Serializable
