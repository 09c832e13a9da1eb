package mu.note.presentation.membership

import mu.note.model.url.WebConstants.NoteWebUrlFormat

// The pages of a creator's membership, each with its web page's URL format.
enum class MembershipMenu(val format: NoteWebUrlFormat) {
    /**
     * The default both in createIntent and when the menu extra is missing.
     */
    TOP(NoteWebUrlFormat.MEMBERSHIP_TOP_WEB),
    INFORMATION(NoteWebUrlFormat.MEMBERSHIP_INFO_WEB),
    MAGAZINE(NoteWebUrlFormat.MEMBERSHIP_MAGAZINE_LIST_WEB),
    MEMBER_LIST(NoteWebUrlFormat.MEMBERSHIP_MEMBER_LIST_WEB),
    NOTE_LIST(NoteWebUrlFormat.MEMBERSHIP_NOTE_LIST_WEB),
    BOARD_LIST(NoteWebUrlFormat.MEMBERSHIP_BOARD_LIST_WEB),
}
