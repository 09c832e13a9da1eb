/*
 * Holds fixed web strings: a console log tag, String.format templates that build full URLs from
 * positional %s arguments, and bare path suffixes. Every template starts with %s before its first
 * slash, so the first argument is the base placed in front of the path and the rest fill the
 * segments in order.
 */
package mu.note.model.url

object WebConstants {
    const val CONSOLE_TAG = "WebFront"

    enum class NoteWebUrlFormat(
        val format: String
    ) {
        /**
         * Takes three arguments, for example format("B", "n1", "k") gives
         * "B/preview/n1?prev_access_key=k".
         */
        NOTE_PREVIEW("%s/preview/%s?prev_access_key=%s"),
        MEMBERSHIP_TOP_WEB("%s/webview/%s/membership"),
        MEMBERSHIP_NOTE_LIST_WEB("%s/webview/%s/membership/notes"),
        MEMBERSHIP_INFO_WEB("%s/webview/%s/membership/info"),
        MEMBERSHIP_MAGAZINE_LIST_WEB("%s/webview/%s/membership/magazines"),
        MEMBERSHIP_MEMBER_LIST_WEB("%s/webview/%s/membership/members"),
        MEMBERSHIP_BOARD_LIST_WEB("%s/webview/%s/membership/boards"),
        /**
         * Takes four arguments; the third and fourth fill the boards and posts segments.
         */
        MEMBERSHIP_BOARD_POST_WEB("%s/webview/%s/membership/boards/%s/posts/%s"),
        MEMBERSHIP_JOINED_CARD("%s/settings/membership/joined/%s/members_card"),
        MEMBERSHIP_JOIN("%s/%s/membership/join"),
        RECEIPT("%s/receipt/%s"),;
    }

    /**
     * Values hold only the path part, each starting with a slash and carrying no host.
     */
    enum class NoteWebUrlPath(val path: String) {
        MEMBERSHIP_SETTING("/settings/membership"),
        MEMBERSHIP_JOINED("/settings/membership/joined"),
        MEMBERSHIP_MANAGE("/settings/membership/manage"),
        MEMBERS_CARD("/settings/membership/members_card"),
        NOTIFICATION_WEB("/webview/notification"),
        INFO_NOTIFICATION_WEB("/webview/info_notification"),
        BADGE("/badges"),
        ACCESS_ANALYSIS("/sitesettings/stats"),
        SALES_MANAGE("/sitesettings/salesmanage"),
        TRANSFER_HISTORY("/sitesettings/transfer_history"),
        PURCHASER_LIST("/sitesettings/purchasers"),
        FEE("/settings/fee"),
        PURCHASE_HISTORY("/settings/purchase_history"),
        PREMIUM_INFO("/settings/premium"),
        TERMS("/terms"),
        PRIVACY_POLICY("/terms/privacy"),
    }
}
