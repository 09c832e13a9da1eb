/*
 * Two additional content kinds, each giving a lowercase key and a string resource for its title.
 */
package mu.note.model.magazine

import androidx.annotation.StringRes

import mu.note.R

enum class AdditionalContentType {
    MAGAZINE,
    MEMBERSHIP,
    ;

    /**
     * For example, MAGAZINE yields "magazine".
     */
    val key: String
        get() = name.lowercase()

    @StringRes
    fun titleRes(): Int {
        return when (this) {
            MAGAZINE -> R.string.magazine
            MEMBERSHIP -> R.string.membership
        }
    }
}
