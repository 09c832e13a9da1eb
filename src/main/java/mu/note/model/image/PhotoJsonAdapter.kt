/*
 * Converts Photo objects to and from JSON objects with Moshi, mapping fourteen JSON keys to the
 * Photo constructor parameters, some renamed (for example "url" becomes photoUrl and "keywords"
 * becomes keywordList). The field adapters are taken from the Moshi instance once, at
 * construction, and both directions share them. Several keys reuse one adapter: the Long adapter
 * serves id and stock_photo_image_id, and the String adapter serves key, kind, status and
 * description. Reading accepts keys in any order and builds the Photo only after the object
 * closes. Writing always emits all fourteen names in one fixed order.
 */
package mu.note.model.image

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.creator.User
import mu.note.model.note.Note

@StabilityInferred(parameters = 0)
class PhotoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Photo>() {
  /**
   * selectName returns a key's position in this list, so the order here must match the numbered
   * branches in fromJson; for example "user" is index 3 and goes to the User adapter, and any
   * reordering needs the branches renumbered.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "url",
      "size",
      "user",
      "key",
      "stock_photo_image_id",
      "kind",
      "keywords",
      "histories",
      "is_stock_photo",
      "price",
      "note",
      "status",
      "description")

  /**
   * javaObjectType requests the boxed java.lang.Long rather than the primitive, so the adapter
   * type can carry a null id.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullablePhotoUrlAdapter: JsonAdapter<PhotoUrl?> =
      moshi.adapter(PhotoUrl::class.java, emptySet(), "photoUrl")

  private val nullablePhotoSizeAdapter: JsonAdapter<PhotoSize?> =
      moshi.adapter(PhotoSize::class.java, emptySet(), "size")

  private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(
      User::class.java, emptySet(), "user")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val nullableListOfPhotoKeywordAdapter: JsonAdapter<List<PhotoKeyword>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoKeyword::class.java),
          emptySet(), "keywordList")

  private val nullableListOfPhotoHistoryAdapter: JsonAdapter<List<PhotoHistory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoHistory::class.java),
          emptySet(), "historyList")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isStockPhoto")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "price")

  private val nullableNoteAdapter: JsonAdapter<Note?> = moshi.adapter(
      Note::class.java, emptySet(), "note")

  /**
   * Each field starts as null and stays null if its key never appears, so a partial object still
   * produces a Photo; if a key repeats, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): Photo {
    reader.beginObject()
    var id: Long? = null
    var url: PhotoUrl? = null
    var size: PhotoSize? = null
    var user: User? = null
    var key: String? = null
    var stockPhotoImageId: Long? = null
    var kind: String? = null
    var keywords: List<PhotoKeyword>? = null
    var histories: List<PhotoHistory>? = null
    var isStockPhoto: Boolean? = null
    var price: Int? = null
    var note: Note? = null
    var status: String? = null
    var description: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> url = nullablePhotoUrlAdapter.fromJson(reader)
        2 -> size = nullablePhotoSizeAdapter.fromJson(reader)
        3 -> user = nullableUserAdapter.fromJson(reader)
        4 -> key = nullableStringAdapter.fromJson(reader)
        5 -> stockPhotoImageId = nullableLongAdapter.fromJson(reader)
        6 -> kind = nullableStringAdapter.fromJson(reader)
        7 -> keywords = nullableListOfPhotoKeywordAdapter.fromJson(reader)
        8 -> histories = nullableListOfPhotoHistoryAdapter.fromJson(reader)
        9 -> isStockPhoto = nullableBooleanAdapter.fromJson(reader)
        10 -> price = nullableIntAdapter.fromJson(reader)
        11 -> note = nullableNoteAdapter.fromJson(reader)
        12 -> status = nullableStringAdapter.fromJson(reader)
        13 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // A miss in selectName does not consume the name, so the name and then its whole value,
          // nested objects included, must be skipped before the next hasNext.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader is left past this object for whatever
    // adapter called this one.
    reader.endObject()
    return Photo(
        id = id,
        photoUrl = url,
        size = size,
        user = user,
        key = key,
        stockPhotoImageId = stockPhotoImageId,
        kind = kind,
        keywordList = keywords,
        historyList = histories,
        isStockPhoto = isStockPhoto,
        price = price,
        note = note,
        status = status,
        description = description
    )
  }

  /**
   * A null Photo is rejected here rather than written as JSON null; callers wanting that must use
   * nullSafe() on this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Photo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("url")
    nullablePhotoUrlAdapter.toJson(writer, value_.photoUrl)
    writer.name("size")
    nullablePhotoSizeAdapter.toJson(writer, value_.size)
    writer.name("user")
    nullableUserAdapter.toJson(writer, value_.user)
    writer.name("key")
    nullableStringAdapter.toJson(writer, value_.key)
    writer.name("stock_photo_image_id")
    nullableLongAdapter.toJson(writer, value_.stockPhotoImageId)
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value_.kind)
    writer.name("keywords")
    nullableListOfPhotoKeywordAdapter.toJson(writer, value_.keywordList)
    writer.name("histories")
    nullableListOfPhotoHistoryAdapter.toJson(writer, value_.historyList)
    writer.name("is_stock_photo")
    nullableBooleanAdapter.toJson(writer, value_.isStockPhoto)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("note")
    nullableNoteAdapter.toJson(writer, value_.note)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * The capacity 27 equals the length of the appended text, so the builder never needs to grow.
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(Photo)")
  }
}
