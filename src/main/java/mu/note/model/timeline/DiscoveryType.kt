package mu.note.model.timeline

/** The sections of the discovery tab, in the order they are shown. */
enum class DiscoveryType {
    /**
     * Renaming an entry changes its tracking key, e.g. USER_REVIEWED gives "user_reviewed".
     */
    USER_REVIEWED,
    TREND_HASH_TAG,
    RECOMMEND_USER,
    RECOMMEND_NOTE,
    CONTEST,
    TOP_ARTICLE;

    /** The section's name in tracking events (the lower-case enum name). */
    fun key(): String = name.lowercase()
}
