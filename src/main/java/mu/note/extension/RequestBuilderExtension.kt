package mu.note.extension

import android.content.Context
import mu.note.service.AccountService
import mu.note.util.NoteWebViewHttpHeaderConfiguration
import mu.note.util.UserAgentConfiguration
import okhttp3.HttpUrl
import okhttp3.Request

/** The headers every API request carries: User-Agent, the session (or guest) token and the device. */
object RequestBuilderExtension {
    fun addDefaultHeaders(builder: Request.Builder, context: Context, url: HttpUrl) {
        // header() replaces rather than adds, so a header set earlier on the builder with the same
        // name is overwritten.
        builder.header("User-Agent", UserAgentConfiguration.getUserAgent(context))
        NoteWebViewHttpHeaderConfiguration.buildHeaders(AccountService.accessToken)
            .forEach { (name, value) -> builder.header(name, value) }
    }
}
