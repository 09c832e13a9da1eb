package mu.note.presentation.membership

// The pages of a creator's membership, each under the membership's URL.
enum class MembershipMenu(val path: String) {
    TOP(""),
    INFORMATION("/info"),
    MAGAZINE("/magazines"),
    MEMBER_LIST("/members"),
    NOTE_LIST("/notes"),
    BOARD_LIST("/boards"),
}
