package mu.note.model.search

/** A note search URL read into its search word and sort order. */
data class SearchLinkResponse(
    val word: String,
    val sortType: SortType?,
) {
    companion object {
        /**
         * A null or unmatched sort gives a null sortType rather than SortType.default().
         */
        fun generate(word: String, sort: String?): SearchLinkResponse = SearchLinkResponse(word, SortType.find(sort))
    }
}
