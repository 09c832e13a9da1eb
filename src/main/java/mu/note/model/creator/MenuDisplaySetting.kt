/*
 * Holds three nullable flags for whether the creator likes, profile and job offer tabs show, read
 * from and written to JSON under snake_case keys.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MenuDisplaySetting(@Json(name = "is_creator_likes_tab_enabled") var likesEnabled: Boolean?,
                              @Json(name = "is_creator_profile_tab_enabled") var profileEnabled: Boolean?,
                              @Json(name = "is_creator_job_offer_tab_enabled") var jobOfferEnabled: Boolean?) :
        Serializable
