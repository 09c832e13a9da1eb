package mu.note.model.search

import androidx.annotation.StringRes
import mu.note.R

/** The orders a search or hashtag result can be sorted in; [index] is its place in the sort spinner. */
enum class SortType(val index: Int, private val value: String, @StringRes val titleId: Int) {
    POPULAR(0, "popular", R.string.sort_type_popular),
    HOT(1, "hot", R.string.sort_type_hot),
    NEW(2, "new", R.string.sort_type_new),
    LIKE(3, "like", R.string.sort_type_like);

    /** The value of the API's and note URLs' `sort` parameter. */
    fun sort(): String = value

    companion object {
        fun default(): SortType = POPULAR

        /**
         * All four orders, listed in index order.
         */
        fun searchTypeList(): List<SortType> = listOf(POPULAR, HOT, NEW, LIKE)

        /**
         * Hashtag results offer no LIKE order.
         */
        fun hashtagTypeList(): List<SortType> = listOf(POPULAR, HOT, NEW)

        /**
         * Matches value exactly and case-sensitively. Null or unknown text gives null, not
         * default().
         */
        fun find(sort: String?): SortType? = values().find { it.value == sort }
    }
}
