package mu.note.model.creator

/**
 * Fixed set of eight named link kinds, with ordinals in declaration order.
 */
enum class CreatorSocialLink {
    TWITTER,
    FACEBOOK,
    INSTAGRAM,
    YOUTUBE,
    LINE,
    TIKTOK,
    STORE,
    WEB_SITE
}
