/*
 * Recognises add-to-magazine links for a note and chooses what to open from the user's account
 * state. matches needs host url_host_v2, the note path at index 0 and the add-magazine path at
 * index 2. createAction reads the note key from segment 1. The order of checks matters: login
 * comes first, then a missing URL name. Only when both pass is the add-to-magazine action
 * returned.
 */
package mu.note.web.scheme.parser.magazine

import android.content.Context
import android.net.Uri
import mu.note.R
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.service.AccountService
import mu.note.web.scheme.action.CustomUrlAction
import mu.note.web.scheme.action.login.LoginOrSignupAction
import mu.note.web.scheme.action.magazine.OpenAddNoteToMagazineAction
import mu.note.web.scheme.action.setting.OpenNoteIdRegisterAction
import mu.note.web.scheme.parser.CustomUrlParser
import mu.note.web.scheme.parser.matchPathSegments

/**
 * マガジン追加Parser
 */
class AddNoteToMagazineParser(
    private val context: Context,
): CustomUrlParser {
    private val sourceType = 1

    override fun matches(uri: Uri): Boolean {
        val pathSegments = uri.pathSegments
        return (
                uri.host == context.getString(R.string.url_host_v2) &&
                matchPathSegments(
                    pathSegments = pathSegments,
                    maxIndex = 3,
                    pathsWithIndex = arrayOf(
                        0 to context.getString(R.string.url_path_note),
                        2 to context.getString(R.string.url_path_add_magazine)
                    )
                )
        )
    }

    /**
     * Empty lists and lists of more than three segments give null. The magazine action is built
     * first, but the returns inside apply exit createAction itself, so that object is discarded
     * whenever a check fails.
     */
    override fun createAction(uri: Uri): CustomUrlAction? {
        return uri.pathSegments
            ?.takeIf { it.isNotEmpty() && it.size <= 3 }
            ?.let { pathSegments ->
                OpenAddNoteToMagazineAction(
                    context = context,
                    launchMode = sourceType,
                    noteKey = pathSegments[1],
                )
                    .apply {
                        // A logged-out user is sent to login or signup instead. The origin is
                        // ARTICLE, keyed by the same segment: a note key n1 gives key n1.
                        if (!AccountService.isLoggedIn()) {
                            return LoginOrSignupAction(
                                context,
                                RegisterFrom().apply {
                                    type = RegisterFromType.ARTICLE
                                    key = pathSegments[1]
                                }
                            )
                        }
                        // Reached only when logged in. A user with no URL name is sent to register
                        // one first, with the same sourceType.
                        if (AccountService.isUrlNameMissing()) {
                            return OpenNoteIdRegisterAction(context, sourceType)
                        }
                    }
            }
    }
}
