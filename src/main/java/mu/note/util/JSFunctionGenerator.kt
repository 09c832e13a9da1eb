/*
 * Builds a JavaScript call that hands a WebView an object literal of auth and device values: the
 * given token when logged in, otherwise any guest token, otherwise neither.
 */
package mu.note.util

import mu.note.service.AccountService
import mu.note.service.DeviceService

object JSFunctionGenerator {
    fun buildWebviewInitScript(accessToken: String?): String {
        val jsScriptParams = HashMap<String, String?>()
        if (AccountService.isLoggedIn()) {
            jsScriptParams["accessToken"] = accessToken
        } else if (AccountService.hasGuestToken()) {
            jsScriptParams["guestAccessToken"] = AccountService.guestToken ?: ""
        }
        jsScriptParams["device"] = "android"
        jsScriptParams["deviceId"] = DeviceService.getDeviceId()
        var hash = ""
        for ((key, value) in jsScriptParams) {
            if (hash.isNotEmpty()) hash += ", "
            // Each entry becomes 'key': 'value', joined by commas, in HashMap iteration order
            // rather than insertion order.
            hash += "'$key': '$value'"
        }
        return "window.initWebview( { $hash } )"
    }
}
