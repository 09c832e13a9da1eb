/*
 * Converts PagerContests to and from JSON objects with Moshi, mapping the snake_case keys to
 * properties. fromJson reads keys in any order and records which of the seven keys it saw in a
 * bitmask. If all seven were present it calls the primary constructor; otherwise it calls a cached
 * reflective constructor that fills in defaults. toJson writes every key in a fixed order through
 * the same delegate adapters.
 */
package mu.note.model.contest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import mu.note.model.hashTag.HashTag
import java.lang.reflect.Constructor

class PagerContestsJsonAdapter(moshi: Moshi) : JsonAdapter<PagerContests>() {
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bannerImage")

  private val nullableHashTagAdapter: JsonAdapter<HashTag?> =
      moshi.adapter(HashTag::class.java, emptySet(), "hashTag")

  @Volatile
  private var constructorRef: Constructor<PagerContests>? = null

  /**
   * This key order fixes the indices that selectName returns, from 0 for banner_image to 6 for
   * sponsor, so it must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "banner_image",
      "color",
      "name",
      "hashtag",
      "type",
      "close_at",
      "sponsor"
      )

  public override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter")
    append('(')
    append("PagerContests")
    append(')')
  }

  public override fun fromJson(reader: JsonReader): PagerContests {
    var bannerImage: String? = null
    var color: String? = null
    var name: String? = null
    var hashTag: HashTag? = null
    var type: String? = null
    var closeAt: String? = null
    var sponsor: String? = null
    // Each cleared bit marks a property that was present in the JSON
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a key that is not listed there.
      when (reader.selectName(options)) {
        0 -> {
          bannerImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          hashTag = nullableHashTagAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          type = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          closeAt = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          sponsor = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Both the name and the value of an unknown key are consumed, so the reader moves on to
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The seven keys clear bits 0 through 6, which turns -1 into -128. If color is missing, bit 1
    // stays set, the mask is -126 and the default path runs. A repeated key clears its bit again,
    // and its last value wins.
    if (mask0 == -128) {
      return PagerContests(
          bannerImage = bannerImage,
          color = color,
          name = name,
          hashTag = hashTag,
          type = type,
          closeAt = closeAt,
          sponsor = sponsor
      )
    } else {
      // Missing properties fall back to their defaults via the synthetic constructor
      val localConstructor: Constructor<PagerContests> = this.constructorRef
          ?: PagerContests::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              HashTag::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with defaults, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          bannerImage,
          color,
          name,
          hashTag,
          type,
          closeAt,
          sponsor,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected. Whether null properties show up as JSON nulls depends on the
   * writer's null setting.
   */
  public override fun toJson(writer: JsonWriter, value_: PagerContests?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("banner_image")
    nullableStringAdapter.toJson(writer, value_.bannerImage)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("hashtag")
    nullableHashTagAdapter.toJson(writer, value_.hashTag)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("close_at")
    nullableStringAdapter.toJson(writer, value_.closeAt)
    writer.name("sponsor")
    nullableStringAdapter.toJson(writer, value_.sponsor)
    writer.endObject()
  }
}
