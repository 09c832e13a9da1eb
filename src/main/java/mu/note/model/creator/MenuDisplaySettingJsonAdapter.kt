/*
 * Converts MenuDisplaySetting to and from a JSON object with three optional boolean keys. fromJson
 * matches each key against a fixed name table, keeps the last value seen for a repeated key and
 * leaves any absent key null, while toJson writes all three names in the same order every time.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MenuDisplaySettingJsonAdapter(moshi: Moshi) : JsonAdapter<MenuDisplaySetting>() {
  /**
   * The order of these names fixes the indices 0, 1 and 2 that selectName returns below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "is_creator_likes_tab_enabled", "is_creator_profile_tab_enabled",
      "is_creator_job_offer_tab_enabled")

  /**
   * One object-type Boolean adapter serves all three fields, so a JSON null decodes to null
   * instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "likesEnabled")

  override fun fromJson(reader: JsonReader): MenuDisplaySetting {
    reader.beginObject()
    var likesEnabled: Boolean? = null
    var profileEnabled: Boolean? = null
    var jobOfferEnabled: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> likesEnabled = nullableBooleanAdapter.fromJson(reader)
        1 -> profileEnabled = nullableBooleanAdapter.fromJson(reader)
        2 -> jobOfferEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so an empty object yields a setting with all three flags null.
    return MenuDisplaySetting(
        likesEnabled = likesEnabled,
        profileEnabled = profileEnabled,
        jobOfferEnabled = jobOfferEnabled
    )
  }

  override fun toJson(writer: JsonWriter, value_: MenuDisplaySetting?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_creator_likes_tab_enabled")
    // Whether a null flag is written as JSON null or dropped depends on the writer's
    // serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.likesEnabled)
    writer.name("is_creator_profile_tab_enabled")
    nullableBooleanAdapter.toJson(writer, value_.profileEnabled)
    writer.name("is_creator_job_offer_tab_enabled")
    nullableBooleanAdapter.toJson(writer, value_.jobOfferEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("MenuDisplaySetting").append(')')
  }
}
