/*
 * Builds the JSON body for updating tab visibility, nesting the three flags under
 * menu_display_settings with keys that differ from the names MenuDisplaySetting reads.
 */
package mu.note.model.creator

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal class MenuDisplaySettingRequest(private val isLikesEnabled: Boolean?, private val isProfileEnabled: Boolean?,
                                         private val isJobOfferEnabled: Boolean?) {

  fun createRequestBody(): RequestBody {
    val settingParams = JSONObject().apply {
      // JSONObject.put with a null value removes the key, so a null flag is left out of the body
      // rather than sent as JSON null.
      put("likes_tab_setting", isLikesEnabled)
      put("profile_tab_setting", isProfileEnabled)
      put("job_offer_tab_setting", isJobOfferEnabled)
    }
    val params = JSONObject().apply {
      put("menu_display_settings", settingParams)
    }
    val json = params.toString()
    return json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
  }
}
