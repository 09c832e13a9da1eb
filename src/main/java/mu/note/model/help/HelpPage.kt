package mu.note.model.help

/** The pages of the help site the app links to; [path] goes after the help host. */
enum class HelpPage(val path: String) {
    /**
     * Every path starts with "/", ROOT being the bare slash. Keep that when adding pages, since
     * the path goes straight after the host.
     */
    ROOT("/"),
    CONTACT("/contact"),
    RELEASE_NOTE("/release_note"),
    SIGN_UP("/sign_up"),
    PASSWORD_CHANGE("/password_change"),
    MAIL_ADDRESS_CHANGE("/mail_address_change"),
    MAIL_RECEIVING_ERROR("/mail_receiving_error"),
    SMS_SEND("/sms_send"),
    NOTE_ID_CHANGE("/note_id_change"),
    REFUND_SETTING("/refund_setting"),
    MEMBERSHIP("/membership"),
    WITHDRAW("/withdraw"),
    PRO_CANCEL("/pro_cancel"),
}
