/*
 * Converts CustomMenu to and from JSON with Moshi, one key per property. The constructor fetches
 * one delegate adapter per value type from the given Moshi instance, and both directions send
 * every value through them. fromJson walks the object, maps each key to its index in options,
 * stores the decoded value in a local and clears a bit in mask0 to record that the key was seen;
 * it then copies those locals onto a new CustomMenu. toJson writes the same eighteen keys in the
 * same order, so the branch indices in fromJson and the order of options must stay in step.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CustomMenuJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CustomMenu>() {
  /**
   * selectName returns positions in this list, so index 0 is id and 17 is enabled; inserting a key
   * shifts every later branch in fromJson and every mask bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "name",
    "kind",
    "disp_type",
    "hashtag_id",
    "hashtag_name",
    "rss_feeds",
    "content_type",
    "urlname",
    "note_key",
    "link_url",
    "target",
    "media_urlname",
    "media_page_urlname",
    "media_page_description",
    "media_page_layout",
    "media_page_status",
    "enabled"
  )

  /**
   * Shared by id and hashtagId; the boxed Long type lets a JSON null decode to null, and the
   * trailing string only labels the lookup in Moshi's error messages.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
    moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * Shared by every String? property of CustomMenu.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Builds the parameterized List<RssFeed> type so Moshi resolves an adapter for RssFeed elements.
   */
  private val nullableListOfRSSAdapter: JsonAdapter<List<RssFeed>?> =
    moshi.adapter(
      Types.newParameterizedType(List::class.java, RssFeed::class.java),
      emptySet(),
      "rssFeeds"
    )

  /**
   * Uses the primitive boolean type; fromJson treats a null result from it as an error rather than
   * as a missing value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "enabled")

  /**
   * Gives a fixed label naming the target type, which is what shows when the adapter is printed or
   * logged.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("CustomMenu").append(')')
  }

  override fun fromJson(reader: JsonReader): CustomMenu {
    var id: Long? = null
    var name: String? = null
    var kind: String? = null
    var dispType: String? = null
    var hashtagId: Long? = null
    var hashtagName: String? = null
    var rssFeeds: List<RssFeed>? = null
    var contentType: String? = null
    var urlName: String? = null
    var noteKey: String? = null
    var linkUrl: String? = null
    var target: String? = null
    var mediaUrlname: String? = null
    var mediaPageUrlname: String? = null
    var mediaPageDescription: String? = null
    var mediaPageLayout: String? = null
    var mediaPageStatus: String? = null
    var enabled: Boolean? = null
    // Starts with every bit set; the branch for index i clears bit i for indices 0 to 16, so a
    // zero bit later means that key was present. enabled, at index 17, gets no bit and is tracked
    // by its local staying null instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          kind = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          dispType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          hashtagId = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          hashtagName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          rssFeeds = nullableListOfRSSAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          contentType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          urlName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          noteKey = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          linkUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          target = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          mediaUrlname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          mediaPageUrlname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          mediaPageDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          mediaPageLayout = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          mediaPageStatus = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          // A JSON null for enabled raises Moshi's unexpected-null error naming the field and
          // reader path, unlike the other keys, which accept null.
          enabled = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("enabled", "enabled", reader)
        }
      }
    }
    reader.endObject()
    // Equals 0xfffe0000 only when all seventeen keys 0 to 16 were read, leaving just the upper
    // fifteen bits set; then every local is copied unconditionally.
    return if (mask0 == 0xfffe0000.toInt()) {
      CustomMenu().also {
        it.id = id
        it.name = name
        it.kind = kind
        it.dispType = dispType
        it.hashtagId = hashtagId
        it.hashtagName = hashtagName
        it.rssFeeds = rssFeeds
        it.contentType = contentType
        it.urlName = urlName
        it.noteKey = noteKey
        it.linkUrl = linkUrl
        it.target = target
        it.mediaUrlname = mediaUrlname
        it.mediaPageUrlname = mediaPageUrlname
        it.mediaPageDescription = mediaPageDescription
        it.mediaPageLayout = mediaPageLayout
        it.mediaPageStatus = mediaPageStatus
        // When the key was absent the local is null, so the property keeps its initial false.
        it.enabled = enabled ?: it.enabled
      }
    } else {
      // Some keys were missing, so only properties whose bit is zero are assigned and absent ones
      // keep CustomMenu's initial values. Example: a payload holding only id leaves mask0 at
      // 0xfffffffe, bit 0 is zero, and only id is copied.
      val constructorResult = CustomMenu().also {
        if (mask0 and 0x00000001 == 0) {
          it.id = id
        }
        if (mask0 and 0x00000002 == 0) {
          it.name = name
        }
        if (mask0 and 0x00000004 == 0) {
          it.kind = kind
        }
        if (mask0 and 0x00000008 == 0) {
          it.dispType = dispType
        }
        if (mask0 and 0x00000010 == 0) {
          it.hashtagId = hashtagId
        }
        if (mask0 and 0x00000020 == 0) {
          it.hashtagName = hashtagName
        }
        if (mask0 and 0x00000040 == 0) {
          it.rssFeeds = rssFeeds
        }
        if (mask0 and 0x00000080 == 0) {
          it.contentType = contentType
        }
        if (mask0 and 0x00000100 == 0) {
          it.urlName = urlName
        }
        if (mask0 and 0x00000200 == 0) {
          it.noteKey = noteKey
        }
        if (mask0 and 0x00000400 == 0) {
          it.linkUrl = linkUrl
        }
        if (mask0 and 0x00000800 == 0) {
          it.target = target
        }
        if (mask0 and 0x00001000 == 0) {
          it.mediaUrlname = mediaUrlname
        }
        if (mask0 and 0x00002000 == 0) {
          it.mediaPageUrlname = mediaPageUrlname
        }
        if (mask0 and 0x00004000 == 0) {
          it.mediaPageDescription = mediaPageDescription
        }
        if (mask0 and 0x00008000 == 0) {
          it.mediaPageLayout = mediaPageLayout
        }
        if (mask0 and 0x00010000 == 0) {
          it.mediaPageStatus = mediaPageStatus
        }
      }
      constructorResult.enabled = enabled ?: constructorResult.enabled
      constructorResult
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value: CustomMenu?
  ) {
    // The adapter does not accept a null menu on output; callers writing a possibly null value
    // need nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether those nulls appear in the output
    // is left to the writer's null-serialization setting.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value.kind)
    writer.name("disp_type")
    nullableStringAdapter.toJson(writer, value.dispType)
    writer.name("hashtag_id")
    nullableLongAdapter.toJson(writer, value.hashtagId)
    writer.name("hashtag_name")
    nullableStringAdapter.toJson(writer, value.hashtagName)
    writer.name("rss_feeds")
    nullableListOfRSSAdapter.toJson(writer, value.rssFeeds)
    writer.name("content_type")
    nullableStringAdapter.toJson(writer, value.contentType)
    writer.name("urlname")
    nullableStringAdapter.toJson(writer, value.urlName)
    writer.name("note_key")
    nullableStringAdapter.toJson(writer, value.noteKey)
    writer.name("link_url")
    nullableStringAdapter.toJson(writer, value.linkUrl)
    writer.name("target")
    nullableStringAdapter.toJson(writer, value.target)
    writer.name("media_urlname")
    nullableStringAdapter.toJson(writer, value.mediaUrlname)
    writer.name("media_page_urlname")
    nullableStringAdapter.toJson(writer, value.mediaPageUrlname)
    writer.name("media_page_description")
    nullableStringAdapter.toJson(writer, value.mediaPageDescription)
    writer.name("media_page_layout")
    nullableStringAdapter.toJson(writer, value.mediaPageLayout)
    writer.name("media_page_status")
    nullableStringAdapter.toJson(writer, value.mediaPageStatus)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value.enabled)
    writer.endObject()
  }
}
