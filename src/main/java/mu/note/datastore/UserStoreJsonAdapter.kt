/*
 * Converts UserStore to and from a JSON object with eleven snake_case keys, using Moshi. Three
 * shared adapters, for nullable strings, ints and booleans, handle every field of the matching
 * type. fromJson accepts keys in any order and tracks which ones it saw in a bitmask. When all
 * eleven were present it calls the plain constructor; otherwise it calls the Kotlin defaults
 * constructor, which is looked up by reflection once and cached. toJson writes the keys in a fixed
 * order.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PrivatePropertyName", "LocalVariableName")
class UserStoreJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserStore>() {
  /**
   * selectName returns a key's index in this list, so the when branches in fromJson depend on this
   * order; adding or moving a key means renumbering those branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("access_token", "expires_in",
      "refresh_token", "unread_notice_count", "unread_info_notice_count",
      "last_year_check_reserved_posting_available",
      "last_month_check_reserved_posting_available",
      "needs_show_follow_only_on_top",
      "is_top_article_welcome_disabled",
      "default_purchase_note_price",
      "current_user_json")

  /**
   * Reused for all four String? fields (access token, expiry, refresh token and user JSON), both
   * when reading and when writing.
   */
  private val accessTokenAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "accessToken")

  /**
   * The boxed Int type matches the nullable Int? fields; this one adapter serves all five of them.
   */
  private val unreadNoticeCountAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadNoticeCount")

  /**
   * Shared by both Boolean? fields.
   */
  private val needsShowFollowOnlyOnTopAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needsShowFollowOnlyOnTop")

  @Volatile
  private var cachedConstructor: Constructor<UserStore>? = null

  override fun fromJson(reader: JsonReader): UserStore {
    var accessToken: String? = null
    var expiresIn: String? = null
    var refreshToken: String? = null
    var unreadNoticeCount: Int? = null
    var unreadInfoNoticeCount: Int? = null
    var lastYearCheckReservedPostingAvailable: Int? = null
    var lastMonthCheckReservedPostingAvailable: Int? = null
    var needsShowFollowOnlyOnTop: Boolean? = null
    var isTopArticleWelcomeDisabled: Boolean? = null
    var defaultPurchaseNotePrice: Int? = null
    var currentUserJson: String? = null
    // Every bit starts set, and each key read clears its own bit (bit 0 for access_token up to bit
    // 10 for current_user_json), so a bit still set afterwards marks a property absent from the
    // JSON. A key present with an explicit null still clears its bit, so null is passed instead of
    // the default. A repeated key overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // An unknown key (index -1) is skipped together with its value, so the reader stays
          // aligned on the next name.
          reader.skipName()
          reader.skipValue()
          continue
        }
        0 -> {
          accessToken = accessTokenAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          expiresIn = accessTokenAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          refreshToken = accessTokenAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          unreadNoticeCount = unreadNoticeCountAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          unreadInfoNoticeCount = unreadNoticeCountAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          lastYearCheckReservedPostingAvailable = unreadNoticeCountAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          lastMonthCheckReservedPostingAvailable = unreadNoticeCountAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          needsShowFollowOnlyOnTop = needsShowFollowOnlyOnTopAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          isTopArticleWelcomeDisabled = needsShowFollowOnlyOnTopAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          defaultPurchaseNotePrice = unreadNoticeCountAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          currentUserJson = accessTokenAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffff800 has bits 0 to 10 cleared and all higher bits set, which is exactly the mask after
    // all eleven keys were seen. For example, JSON holding only access_token and expires_in leaves
    // mask0 at 0xfffffffc, so the else branch runs.
    if (mask0 == 0xfffff800.toInt()) {
      return UserStore(
          accessToken = accessToken,
          expiresIn = expiresIn,
          refreshToken = refreshToken,
          unreadNoticeCount = unreadNoticeCount,
          unreadInfoNoticeCount = unreadInfoNoticeCount,
          lastYearCheckReservedPostingAvailable = lastYearCheckReservedPostingAvailable,
          lastMonthCheckReservedPostingAvailable = lastMonthCheckReservedPostingAvailable,
          needsShowFollowOnlyOnTop = needsShowFollowOnlyOnTop,
          isTopArticleWelcomeDisabled = isTopArticleWelcomeDisabled,
          defaultPurchaseNotePrice = defaultPurchaseNotePrice,
          currentUserJson = currentUserJson
      )
    } else {
      // Some properties were absent: let the defaults constructor fill them in from the mask.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UserStore> = this.cachedConstructor ?:
          UserStore::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
              Boolean::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // The defaults constructor takes the eleven values, then the mask, where each set bit makes
      // that parameter use its declared default and ignore the passed null, and then a marker
      // argument passed as null.
      return localConstructor.newInstance(
          accessToken, expiresIn, refreshToken, unreadNoticeCount,
          unreadInfoNoticeCount, lastYearCheckReservedPostingAvailable,
          lastMonthCheckReservedPostingAvailable, needsShowFollowOnlyOnTop,
          isTopArticleWelcomeDisabled, defaultPurchaseNotePrice, currentUserJson, mask0,
          null
      )
    }
  }

  /**
   * Rejects a null UserStore; callers that need null support must wrap this adapter with
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UserStore?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every one of the eleven names is passed to the writer in options order. For a null value,
    // the writer keeps or drops the pair according to its serializeNulls setting.
    writer.beginObject()
    writer.name("access_token")
    accessTokenAdapter.toJson(writer, value_.accessToken)
    writer.name("expires_in")
    accessTokenAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token")
    accessTokenAdapter.toJson(writer, value_.refreshToken)
    writer.name("unread_notice_count")
    unreadNoticeCountAdapter.toJson(writer, value_.unreadNoticeCount)
    writer.name("unread_info_notice_count")
    unreadNoticeCountAdapter.toJson(writer, value_.unreadInfoNoticeCount)
    writer.name("last_year_check_reserved_posting_available")
    unreadNoticeCountAdapter.toJson(writer, value_.lastYearCheckReservedPostingAvailable)
    writer.name("last_month_check_reserved_posting_available")
    unreadNoticeCountAdapter.toJson(writer, value_.lastMonthCheckReservedPostingAvailable)
    writer.name("needs_show_follow_only_on_top")
    needsShowFollowOnlyOnTopAdapter.toJson(writer, value_.needsShowFollowOnlyOnTop)
    writer.name("is_top_article_welcome_disabled")
    needsShowFollowOnlyOnTopAdapter.toJson(writer, value_.isTopArticleWelcomeDisabled)
    writer.name("default_purchase_note_price")
    unreadNoticeCountAdapter.toJson(writer, value_.defaultPurchaseNotePrice)
    writer.name("current_user_json")
    accessTokenAdapter.toJson(writer, value_.currentUserJson)
    writer.endObject()
  }

  /**
   * The capacity of 31 equals the length of the built text: 20 + 1 + 9 + 1 characters.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("UserStore").append(')') }
}
