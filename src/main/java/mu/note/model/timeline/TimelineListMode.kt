package mu.note.model.timeline

/** What the home timeline lists: everything recommended, or only the followed creators' notes. */
enum class TimelineListMode {
    /**
     * Anything that relies on ordinal or on the order of values() follows this declaration order.
     */
    ALL,
    FOLLOW_ONLY,
}
