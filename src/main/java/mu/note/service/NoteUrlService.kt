package mu.note.service

import mu.note.model.url.WebConstants
import mu.note.presentation.membership.MembershipMenu

/** URLs of the note website's pages. */
object NoteUrlService {
    /**
     * Every page URL built here starts with this host.
     */
    const val WEB_HOST = "https://platform.example"

    /**
     * The path is appended to the host as is, with no separator added.
     */
    fun getUrl(path: WebConstants.NoteWebUrlPath): String = WEB_HOST + path.path

    /** The preview page of a draft, opened with its preview access token. */
    fun createDraftPreviewUrl(noteKey: String, previewToken: String): String =
        String.format(WebConstants.NoteWebUrlFormat.NOTE_PREVIEW.format, WEB_HOST, noteKey, previewToken)

    /** A creator's membership page for the menu, opened at the note when one is given. */
    fun buildUrl(urlName: String, menu: MembershipMenu, noteKey: String?): String =
        String.format(menu.format.format, WEB_HOST, urlName) + if (noteKey == null) "" else "?note_key=$noteKey"
}
