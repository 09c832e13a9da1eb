/*
 * Reads and writes NotificationStore for Moshi as a JSON object with one boolean key. fromJson
 * scans the object's names and records in a bit mask which fields it saw. It then calls either the
 * plain constructor or the Kotlin defaults constructor, so an absent key keeps its declared
 * default. toJson always writes the key.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotificationStore>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("isHideNotificationSuggestion")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isHideNotificationSuggestion")

  @Volatile
  private var constructorRef: Constructor<NotificationStore>? = null

  override fun fromJson(reader: JsonReader): NotificationStore? {
    var result: NotificationStore? = null
    var isHideNotificationSuggestion: Boolean = false
    // Every bit starts set, meaning its parameter is absent; bit 0 belongs to
    // isHideNotificationSuggestion.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isHideNotificationSuggestion
          isHideNotificationSuggestion = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHideNotificationSuggestion", "isHideNotificationSuggestion", reader)
          // Clearing bit 0 marks the field as present; a JSON null never reaches this line because
          // the line above throws.
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"isHideNotificationSuggestion":true} leaves mask0 at 0xfffffffe and takes this
    // branch, while {} leaves it at -1 and takes the defaults path.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters present
      result = NotificationStore(
        isHideNotificationSuggestion = isHideNotificationSuggestion
      )
    } else {
      // The defaults constructor is looked up by reflection once and then cached; the set bit in
      // mask0 makes it fill in false.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NotificationStore> = this.constructorRef ?:
          NotificationStore::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      result = localConstructor.newInstance(
          isHideNotificationSuggestion,
          mask0,
          null)
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value: NotificationStore?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isHideNotificationSuggestion")
    booleanAdapter.toJson(writer, value.isHideNotificationSuggestion)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(${"NotificationStore"})"
}
