package mu.note.tracking

/** The list a note was acted on in, as the trackers name it. */
enum class ActedArea {
    /**
     * Each constant names one list; the constant names are what the trackers see.
     */
    HomeTimeline,
    HomeTimelineHorizon,
    InterestNoteList,
    CreatorNoteList,
    CreatorLikedNoteList,
    UserMagazine,
    Hashtag,
    Search,
}
