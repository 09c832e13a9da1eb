/*
 * Lists the search modes, each identified by its lowercased enum name, and groups them into the
 * modes for text search and those for searching creator articles.
 */
package mu.note.model.search

enum class SearchMode {
    NOTE,
    MAGAZINE,

    USER,

    HASHTAG,

    CREATOR_NOTE,

    CREATOR_MAGAZINE,
    ;

    /**
     * 検索モードを表すキー (列挙名の小文字)
     */
    fun key(): String = name.lowercase()

    /**
     * find returns null for an unknown key, and the match is case-sensitive.
     */
    companion object {

        /**
         * キーから検索モードを取得する
         */
        fun find(key: String) = entries.firstOrNull { it.key() == key }

        /**
         * テキスト検索で対応している検索モードのリスト
         */
        fun textSearchModeList() = listOf(
            NOTE,
            MAGAZINE,
            USER,
            HASHTAG,
        )

        fun creatorArticleSearchModeList() = listOf(
            CREATOR_NOTE,
            CREATOR_MAGAZINE,
        )
    }
}
