package mu.note.web.scheme.parser

import android.net.Uri
import mu.note.web.scheme.action.CustomUrlAction

/** Recognises one kind of custom-scheme URL and turns it into its action. */
interface CustomUrlParser {
    fun matches(uri: Uri): Boolean

    /**
     * Null means no action can be made from this URL.
     */
    fun createAction(uri: Uri): CustomUrlAction?
}
