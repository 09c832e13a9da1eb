/*
 * Maps each social platform to the type string that SocialContent entries are matched on.
 */
package mu.note.model.creator

enum class SocialContentType(val type: String) {
    FACEBOOK_PAGE("facebook_page"),
    INSTAGRAM("instagram"),
    YOUTUBE("youtube"),
    LINE("line"),
    TIKTOK("tiktok"),
    WEBSITE("website"),
}
