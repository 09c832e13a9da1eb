package mu.note.model.announcement

/** The announcement shown at the top of the timeline (e.g. the end of support of the OS version). */
data class AnnouncementContent(
    val title: String?,
    val description: String?,
    val url: String?,
    val buttonTitle: String?,
)
