/*
 * Builds an HTTPS help URL from the remote-config host, falling back to "help.example", plus the
 * page path.
 */
package mu.note.util

import mu.note.model.help.HelpPage
import mu.note.service.FirebaseService

object HelpURLGenerator {

    fun getHelpUrl(page: HelpPage): String {
        val store = FirebaseService.remoteConfigLocalDataSource
        val protocol = "https://"
        val host = store?.fetchCurrentDataStore()?.helpURLHost ?: "help.example"
        return protocol + host + page.path
    }
}
