/*
 * Decodes and encodes MenuItem as JSON. fromJson collects keys into locals and tracks in mask0
 * which defaulted properties (enabled, hideable) appeared. It then calls the constructor directly,
 * or, if any were missing, calls the defaults constructor through reflection so their declared
 * defaults apply. toJson writes all five names in a fixed order.
 */
package mu.note.model.creator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItem>() {
  /**
   * The defaults constructor is cached after the first lookup so later decodes skip reflection.
   */
  @Volatile
  private var constructorRef: Constructor<MenuItem>? = null

  private val options: JsonReader.Options = JsonReader.Options.of(
      "name",
      "kind",
      "enabled",
      "hideable",
      "rss_feeds"
  )
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "name"
  )
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(),
      "enabled"
  )
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType,
      emptySet(),
      "hideable"
  )
  private val nullableListOfRssFeedAdapter: JsonAdapter<List<RssFeed>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, RssFeed::class.java),
      emptySet(),
      "rssFeeds"
  )

  override fun fromJson(reader: JsonReader): MenuItem {
    var name: String? = null
    var kind: String? = null
    var enabled: Boolean? = null
    var hideable: Boolean = false
    var rssFeeds: List<RssFeed>? = null
    // Starts with all bits set. Bit 0x4 stands for the enabled parameter (index 2) and 0x8 for
    // hideable (index 3), and a bit still set means use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for name throws here, while a missing name throws only at construction.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "name", "name", reader)
        }
        1 -> {
          kind = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "kind", "kind", reader)
        }
        2 -> {
          enabled = nullableBooleanAdapter.fromJson(reader)
          // The bit is cleared even when the value is null, which keeps an explicit null:
          // {"enabled":null} yields null, while a missing key yields false.
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // hideable is non-nullable, so a JSON null is rejected rather than defaulted.
          hideable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hideable", "hideable", reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          // rssFeeds has no default, so it needs no mask bit; when absent it stays null.
          rssFeeds = nullableListOfRssFeedAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bits 0x4 and 0x8 cleared is -13, meaning both defaulted keys were present. If only
    // hideable is missing, mask0 is -5, bit 0x8 stays set, and the constructor below sets hideable
    // to false.
    return if (mask0 == -13) {
      MenuItem(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          kind = kind ?: throw Util.missingProperty("kind", "kind", reader),
          enabled = enabled,
          hideable = hideable,
          rssFeeds = rssFeeds
      )
    } else {
      val localConstructor: Constructor<MenuItem> =
          this.constructorRef ?: MenuItem::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Boolean::class.javaObjectType, Boolean::class.javaPrimitiveType,
              List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          kind ?: throw Util.missingProperty("kind", "kind", reader),
          enabled,
          hideable,
          rssFeeds,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MenuItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("kind")
    stringAdapter.toJson(writer, value_.kind)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("hideable")
    booleanAdapter.toJson(writer, value_.hideable)
    writer.name("rss_feeds")
    nullableListOfRssFeedAdapter.toJson(writer, value_.rssFeeds)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("MenuItem").append(')')
  }
}
