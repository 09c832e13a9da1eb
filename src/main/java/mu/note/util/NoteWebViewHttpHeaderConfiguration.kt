/*
 * Builds the HTTP headers sent with web view requests: the given access token when logged in,
 * otherwise the guest token if one exists (empty if it is null), otherwise no token, plus fixed
 * device headers added in every case.
 */
package mu.note.util

import mu.note.service.AccountService
import mu.note.service.DeviceService

class NoteWebViewHttpHeaderConfiguration {

    companion object {

        fun buildHeaders(accessToken: String): HashMap<String, String> {
            val headers = hashMapOf<String, String>()
            if (AccountService.isLoggedIn()) {
                headers["X-Note-Access-Token"] = accessToken
            } else if (AccountService.hasGuestToken()) {
                headers["X-Note-Guest-Access-Token"] = AccountService.guestToken ?: ""
            }

            headers["X-Note-Device"] = "android"
            headers["X-Note-Device-Id"] = DeviceService.getDeviceId()
            headers["X-Note-Enable-Purchase"] = "false"
            return headers
        }
    }
}
