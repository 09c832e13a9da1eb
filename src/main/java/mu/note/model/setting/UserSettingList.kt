/*
 * Wraps the nullable list under user_settings; the field stays mutable after parsing.
 */
package mu.note.model.setting

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField

@JsonClass(generateAdapter = true)
data class UserSettingList(
    @Json(name = "user_settings")
    @JvmField
    var userSettings: List<UserSetting>?
)
