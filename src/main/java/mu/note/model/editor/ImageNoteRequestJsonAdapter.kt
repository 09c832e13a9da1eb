/*
 * Converts ImageNoteRequest to and from JSON for Moshi, with one property per key in options.
 * fromJson reads each value into a local, then copies the values onto a fresh ImageNoteRequest, so
 * the class defaults survive for keys that are absent. toJson writes every key in a fixed order.
 * Both directions delegate each value to a per-type adapter built once in the constructor from the
 * supplied Moshi.
 */
package mu.note.model.editor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import mu.note.model.note.NotePicture

class ImageNoteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ImageNoteRequest>() {

  /**
   * The position of each name is the index returned by selectName, so it must match the branch
   * numbers in fromJson; a new key needs an appended name and a branch with the same index.
   */
  @Suppress("SpellCheckingInspection")
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "name", "price", "paid_flag", "hashtags",
      "publish_at", "disable_comment", "images", "is_refund", "magazine_ids"
  )

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "price")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "paidFlag")

  /**
   * Shared by hashtags and magazine_ids, which both hold string lists.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hashtags")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "publishAt")

  /**
   * Shared by disable_comment and is_refund.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disableComment")

  private val nullableListOfNotePictureAdapter: JsonAdapter<List<NotePicture>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotePicture::class.java), emptySet(), "images")

  override fun fromJson(reader: JsonReader): ImageNoteRequest {
    var _id: Long? = null
    var _name: String? = null
    var _price: Int? = null
    var _paidFlag: Boolean? = null
    var _hashtags: List<String>? = null
    var _publishAt: String? = null
    var _disableComment: Boolean? = null
    var _images: List<NotePicture>? = null
    var _isRefund: Boolean? = null
    var _magazineIdList: List<String>? = null

    // Each flag records that its key appeared, even with an explicit null, so only keys present in
    // the JSON are assigned onto the result.
    var id__set = false
    var hashtagsSet = false
    var publishAtSet = false
    var disableCommentSet = false
    var imagesSet = false
    var isRefundSet = false
    var magazineIdListSet = false

    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped, name and value, rather than failing the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          _id = this.nullableLongAdapter.fromJson(reader)
          id__set = true
        }
        1 -> {
          // An explicit null for a required key throws, while a missing key leaves the local null
          // so the default is kept.
          _name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          _price = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        }
        3 -> {
          _paidFlag = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paidFlag", "paid_flag", reader)
        }
        4 -> {
          _hashtags = this.nullableListOfStringAdapter.fromJson(reader)
          hashtagsSet = true
        }
        5 -> {
          _publishAt = this.nullableStringAdapter.fromJson(reader)
          publishAtSet = true
        }
        6 -> {
          _disableComment = this.nullableBooleanAdapter.fromJson(reader)
          disableCommentSet = true
        }
        7 -> {
          _images = this.nullableListOfNotePictureAdapter.fromJson(reader)
          imagesSet = true
        }
        8 -> {
          _isRefund = this.nullableBooleanAdapter.fromJson(reader)
          isRefundSet = true
        }
        9 -> {
          _magazineIdList = this.nullableListOfStringAdapter.fromJson(reader)
          magazineIdListSet = true
        }
      }
    }

    reader.endObject()

    val result = ImageNoteRequest().apply {
      if (id__set) id = _id
      // Absent required keys fall back to the class defaults: {"price":0} yields name "", price 0
      // and paidFlag false.
      name = _name ?: name
      price = _price ?: price
      paidFlag = _paidFlag ?: paidFlag

      if (hashtagsSet) hashtags = _hashtags
      if (publishAtSet) publishAt = _publishAt
      if (disableCommentSet) disableComment = _disableComment
      if (imagesSet) images = _images
      if (isRefundSet) isRefund = _isRefund
      if (magazineIdListSet) magazineIDList = _magazineIdList
    }

    return result
  }

  override fun toJson(writer: JsonWriter, value_: ImageNoteRequest?) {
    // A null request cannot be written here; Moshi's nullSafe wrapper is what handles null values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is written even when its value is null; whether such a key appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    this.stringAdapter.toJson(writer, value_.name)
    writer.name("price")
    this.intAdapter.toJson(writer, value_.price)
    writer.name("paid_flag")
    this.booleanAdapter.toJson(writer, value_.paidFlag)
    writer.name("hashtags")
    this.nullableListOfStringAdapter.toJson(writer, value_.hashtags)
    writer.name("publish_at")
    this.nullableStringAdapter.toJson(writer, value_.publishAt)
    writer.name("disable_comment")
    this.nullableBooleanAdapter.toJson(writer, value_.disableComment)
    writer.name("images")
    this.nullableListOfNotePictureAdapter.toJson(writer, value_.images)
    writer.name("is_refund")
    this.nullableBooleanAdapter.toJson(writer, value_.isRefund)
    writer.name("magazine_ids")
    this.nullableListOfStringAdapter.toJson(writer, value_.magazineIDList)
    writer.endObject()
  }

  override fun toString(): String {
    // 38 is only an initial capacity hint for the builder.
    return buildString(38) {
      append("GeneratedJsonAdapter(")
      append("ImageNoteRequest")
      append(')')
    }
  }
}
