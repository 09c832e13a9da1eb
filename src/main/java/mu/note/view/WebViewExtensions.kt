/*
 * Runs a JavaScript snippet through a javascript: URL, and loads pages with headers built from the
 * account access token, doing nothing for a null WebView.
 */
package mu.note.view

import android.webkit.WebView

import mu.note.service.AccountService
import mu.note.util.NoteWebViewHttpHeaderConfiguration

fun WebView.loadJavascript(function: String) {
    this.loadUrl("javascript:$function")
}

fun WebView?.loadUrlWithHeaders(url: String) {
    if (this == null) return
    this.loadUrl(url, NoteWebViewHttpHeaderConfiguration.buildHeaders(AccountService.accessToken))
}
