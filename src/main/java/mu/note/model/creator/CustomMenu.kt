/*
 * Holds one custom menu entry as decoded from JSON, with every property optional except enabled,
 * which starts as false. The snake_case keys in the Json annotations tie each property to the wire
 * format, and CustomMenuJsonAdapter reads and writes these same keys. Two nested enums classify
 * the raw strings: menuContentType and menuKind turn contentType and kind into constants, and fall
 * back to OTHERS when the text names no constant.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
class CustomMenu {
  /** メニューID */
  @Json(name = "id") var id: Long? = null

  /** メニュー名 */
  @Json(name = "name") var name: String? = null

  /** メニュー種類 */
  @Json(name = "kind") var kind: String? = null

  /** 表示形式 */
  @Json(name = "disp_type") var dispType: String? = null

  /** ハッシュタグID */
  @Json(name = "hashtag_id") var hashtagId: Long? = null

  /** ハッシュタグ名 */
  @Json(name = "hashtag_name") var hashtagName: String? = null

  /** RSSフィードのリスト */
  @Json(name = "rss_feeds") var rssFeeds: List<RssFeed>? = null

  /** コンテンツタイプ */
  @Json(name = "content_type") var contentType: String? = null

  /** URL名 */
  @Json(name = "urlname") var urlName: String? = null

  /** ノートキー */
  @Json(name = "note_key") var noteKey: String? = null

  /** リンクURL */
  @Json(name = "link_url") var linkUrl: String? = null

  /** ターゲット */
  @Json(name = "target") var target: String? = null

  /** メディアURLname */
  @Json(name = "media_urlname") var mediaUrlname: String? = null

  /** メディアページURLname */
  @Json(name = "media_page_urlname") var mediaPageUrlname: String? = null

  /** メディアページの説明 */
  @Json(name = "media_page_description") var mediaPageDescription: String? = null

  /** メディアページのレイアウト */
  @Json(name = "media_page_layout") var mediaPageLayout: String? = null

  /** メディアページのステータス */
  @Json(name = "media_page_status") var mediaPageStatus: String? = null

  /** 有効かどうか */
  @Json(name = "enabled") var enabled: Boolean = false



  /** コンテンツタイプ */
  enum class MenuContentType(val contentType: String) {
    NOTE("note"),
    MAGAZINE("magazine"),
    USER("user"),
    ITEM("item"),
    CIRCLE("circle"),
    TOPIC("topic"),
    OTHERS("");
  }

  /**
   * Matches the upper-cased text against the constant names, not against each constant's
   * contentType value, so "note" becomes NOTE. A null or unrecognised value makes valueOf throw,
   * and the catch returns OTHERS. Locale.ROOT keeps the upper-casing the same on every device
   * locale.
   */
  fun menuContentType(): MenuContentType {
    return try {
      MenuContentType.valueOf((this.contentType ?: "").uppercase(Locale.ROOT))
    } catch (ex: Exception) {
      MenuContentType.OTHERS
    }
  }

  /** メニュー種類 */
  enum class MenuKind(val kind: String) {
    HOME("home"),
    NOTE("note"),
    MAGAZINE("magazine"),
    CIRCLE("circle"),
    STORE("store"),
    LIKES("likes"),
    ARCHIVES("archives"),
    RSS_STORE("rss_store"),
    LINK("link"),
    TAG("tag"),
    MEDIA_PAGE("media_page"),
    OTHERS("");

    companion object {
      /**
       * Returns HOME, whereas menuKind falls back to OTHERS for unknown text, so callers get
       * different defaults depending on which one they use.
       */
      fun default(): MenuKind {
        return HOME
      }
    }
  }

  /**
   * Works like menuContentType: "rss_store" upper-cases to RSS_STORE and matches that constant,
   * while text with no matching constant name gives OTHERS.
   */
  fun menuKind(): MenuKind {
    return try {
      MenuKind.valueOf((this.kind ?: "").uppercase(Locale.ROOT))
    } catch (ex: Exception) {
      MenuKind.OTHERS
    }
  }
}
