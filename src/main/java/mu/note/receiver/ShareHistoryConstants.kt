package mu.note.receiver

/** Where a share goes and where it was started, as share history and tracking record them. */
object ShareHistoryConstants {
    enum class Provider(val packageName: String) {
        TWITTER("com.twitter.android"),
        FACEBOOK("com.facebook.katana"),
        LINE("jp.naver.line.android"),
        /**
         * The story entries hold an intent action, not a package name.
         */
        INSTAGRAM_STORIES("com.instagram.share.ADD_TO_STORY"),
        FACEBOOK_STORIES("com.facebook.stories.ADD_TO_STORY"),
        NOTE("mu.note"),
        OTHERS("");

        /** The provider name the share-history API takes. */
        fun key(): String = name.lowercase()

        /** The share type the share events carry. */
        fun shareType(): String = name.lowercase()
    }

    /**
     * Sent as EXTRA_SHARE_FROM_ID. Keep 0 unused, since the receiver uses 0 for "missing".
     */
    enum class ShareFrom(val id: Int) {
        TIMELINE(1),
        NOTE_DETAIL(2),
    }
}
