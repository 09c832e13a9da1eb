package mu.note.util

/** Where the video id sits in the path of a YouTube URL (after the host): group 1 of each pattern. */
object VideoThumbnailURLGenerator {
    /**
     * Each id is exactly 11 word characters or hyphens. The last pattern is for a path that is
     * only the id.
     */
    val youtubeIdPatterns = listOf(
        "^watch\\?(?:.*&)?v=([\\w-]{11})",
        "^embed/([\\w-]{11})",
        "^shorts/([\\w-]{11})",
        "^([\\w-]{11})",
    )
}
