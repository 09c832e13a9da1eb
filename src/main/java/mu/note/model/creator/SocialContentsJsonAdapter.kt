/*
 * Converts SocialContents to and from a JSON object with six snake_case keys, each holding a
 * SocialContent read and written through one shared adapter. fromJson gathers values into locals
 * with a flag per key, then builds a new SocialContents and copies over only the keys that
 * appeared, so absent keys keep whatever the no-argument constructor sets. toJson writes all six
 * keys every time, in the same fixed order.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SocialContentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SocialContents>() {

  /**
   * selectName returns a position in this list, so the indexes 0 to 5 in fromJson must keep
   * matching these names in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("facebook_page_link", "instagram_link", "youtube_link",
      "line_link", "tiktok_link", "website_link")

  /**
   * One adapter serves all six keys because they share the SocialContent type.
   */
  private val nullableSocialContentAdapter: JsonAdapter<SocialContent> =
      moshi.adapter(SocialContent::class.java, emptySet(), "facebookPageLink")

  override fun fromJson(reader: JsonReader): SocialContents {
    var facebookPageLink: SocialContent? = null
    var instagramLink: SocialContent? = null
    var youtubeLink: SocialContent? = null
    var lineLink: SocialContent? = null
    var tiktokLink: SocialContent? = null
    var websiteLink: SocialContent? = null

    // The flags tell an absent key from one whose read result is null: only a key that appeared
    // overwrites its property, even when the value read is null.
    var facebookPageLinkSet = false
    var instagramLinkSet = false
    var youtubeLinkSet = false
    var lineLinkSet = false
    var tiktokLinkSet = false
    var websiteLinkSet = false

    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options gives -1 without being consumed, so skipName must run before
      // skipValue; a known key that repeats is read again and the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          facebookPageLink = nullableSocialContentAdapter.fromJson(reader)
          facebookPageLinkSet = true
        }
        1 -> {
          instagramLink = nullableSocialContentAdapter.fromJson(reader)
          instagramLinkSet = true
        }
        2 -> {
          youtubeLink = nullableSocialContentAdapter.fromJson(reader)
          youtubeLinkSet = true
        }
        3 -> {
          lineLink = nullableSocialContentAdapter.fromJson(reader)
          lineLinkSet = true
        }
        4 -> {
          tiktokLink = nullableSocialContentAdapter.fromJson(reader)
          tiktokLinkSet = true
        }
        5 -> {
          websiteLink = nullableSocialContentAdapter.fromJson(reader)
          websiteLinkSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"youtube_link":null} sets only youtubeLink, to null, and the other five
    // properties keep their constructor values.
    return SocialContents().apply {
      if (facebookPageLinkSet) {
        this.facebookPageLink = facebookPageLink
      }
      if (instagramLinkSet) {
        this.instagramLink = instagramLink
      }
      if (youtubeLinkSet) {
        this.youtubeLink = youtubeLink
      }
      if (lineLinkSet) {
        this.lineLink = lineLink
      }
      if (tiktokLinkSet) {
        this.tiktokLink = tiktokLink
      }
      if (websiteLinkSet) {
        this.websiteLink = websiteLink
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: SocialContents?) {
    // A null object is rejected here; wrapping the adapter with nullSafe() is what allows writing
    // null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("facebook_page_link")
    nullableSocialContentAdapter.toJson(writer, value_.facebookPageLink)
    writer.name("instagram_link")
    nullableSocialContentAdapter.toJson(writer, value_.instagramLink)
    writer.name("youtube_link")
    nullableSocialContentAdapter.toJson(writer, value_.youtubeLink)
    writer.name("line_link")
    nullableSocialContentAdapter.toJson(writer, value_.lineLink)
    writer.name("tiktok_link")
    nullableSocialContentAdapter.toJson(writer, value_.tiktokLink)
    writer.name("website_link")
    nullableSocialContentAdapter.toJson(writer, value_.websiteLink)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("SocialContents").append(')')
  }
}
