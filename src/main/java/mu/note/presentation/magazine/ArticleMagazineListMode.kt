package mu.note.presentation.magazine

// How the note's magazine list opens: to see them, or to add the note to magazines (and memberships).
enum class ArticleMagazineListMode {
    LIST,
    /**
     * ADDITIONAL lists magazines only; the membership list starts hidden.
     */
    ADDITIONAL,
    ADDITIONAL_WITH_MEMBERSHIP,
}
