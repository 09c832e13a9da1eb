/*
 * Enumerates pager section kinds, each keyed by its lowercase name and flagged as a home timeline
 * section or not.
 */
package mu.note.model.pager

enum class PagerSectionType(private val isHomeTimelineSection: Boolean) {
    FOLLOWING_NOTES(true), HASHTAG_NOTES(true), RECOMMENDED_NOTES(true), USER_REVIEWED_NOTES(true), RECOMMENDED_USERS(true), BANNER_NOTICE(true), TOP_PAGE_NOTICE(true), CONTESTS(true),

    /**
     * トレンドタグ: トレンドタグと、トレンドタグ関連のノート@略して[トレンド]
     */
    TREND_PICKUP(true),

    /**おすすめタグ関連のノート*/
    NOTE_LIST_INTEREST_LABEL(false),

    /**おすすめノート*/
    NOTE_LIST_RECOMMENDED_NOTE(false),
    ;

    val key: String
        get() = name.lowercase()

    companion object {
        fun find(key: String?): PagerSectionType? {
            // Null or unknown keys give null; find("contests") gives CONTESTS.
            return values().firstOrNull { it.key == key }
        }

        // Keeps all but the two NOTE_LIST constants, in declaration order.
        fun timelineSectionList(): List<PagerSectionType> = values().filter { it.isHomeTimelineSection }
    }
}
