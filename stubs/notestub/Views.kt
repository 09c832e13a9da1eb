// JSON views of the stand-in note API's state (see NoteStub.kt), in the shapes of the app's mu.note.model classes.
package notestub

fun data(value: Any?) = mapOf("data" to value)

/** A page of a list: (items, is last page, next page). */
fun <T> pageOf(list: List<T>, page: Int, per: Int): Triple<List<T>, Boolean, Int?> {
    val from = ((page.coerceAtLeast(1) - 1) * per).coerceAtMost(list.size)
    val to = (from + per).coerceAtMost(list.size)
    val last = to >= list.size
    return Triple(list.subList(from, to), last, if (last) null else page.coerceAtLeast(1) + 1)
}

/** The body of an ApiPageResponse: data plus the paging fields beside it. */
fun paged(value: Any?, last: Boolean, next: Int?) =
    mapOf("data" to value, "is_last_page" to last, "next_page" to next)

fun Store.userJson(u: U, me: U?): Map<String, Any?> = linkedMapOf(
    "id" to u.id, "key" to u.key, "urlname" to u.urlname, "nickname" to u.nickname, "name" to u.nickname, "profile" to u.profile,
    "user_profile_image_path" to u.imageUrl, "profile_image_url" to u.imageUrl, "header_image_url" to u.headerUrl,
    "note_count" to notes.values.count { it.userId == u.id && it.status == "published" },
    "follower_count" to users.values.count { u.id in it.following && !it.withdrawn },
    "following_count" to u.following.size,
    "is_following" to (me != null && u.id in me.following), "is_followed" to (me != null && me.id in u.following),
    "followings" to mapOf("actively" to (me != null && u.id in me.following), "passively" to (me != null && me.id in u.following)),
    "is_blocked" to (me != null && u.id in me.blocked), "is_me" to (me?.id == u.id), "is_myself" to (me?.id == u.id), "is_tmp_password" to (me?.id == u.id && u.tmpPassword),
    "reserved_posting_available" to (me?.id == u.id), // one schedules one's own notes
    "withdrawal" to u.withdrawn, "created_at" to u.createdAt, "is_official" to false, "is_premium_user" to false,
    "show_follow_count" to u.showFollowCount, "is_creator_follow_number_displayed" to u.showFollowCount,
    "has_circle" to circles.any { it.userId == u.id }, "can_purchase_note_with_point" to true,
    "can_purchase_google_point" to true, "email_confirmed_flag" to u.emailConfirmed,
    "like_appeal_text" to u.appeals["like"]?.firstOrNull(), "follow_appeal_text" to u.appeals["follow"]?.firstOrNull(),
    "purchase_appeal_texts" to mapOf("purchase_note" to appealJson(u, "purchase_note")),
    "email" to u.email.takeIf { me?.id == u.id },
    "socials" to u.socialLinks.mapValues { mapOf("nickname" to it.value) }
) + listOf("like", "comment_like", "circle_post_like", "follow", "magazine_add", "share").associate { "${it}_appeal_texts" to appealJson(u, it) }

/** Publication dates counted by year, then by month (its months under [monthsKey]), as a creator's or a magazine's archive. */
fun archiveJson(dates: List<String>, monthsKey: String) = dates.groupBy { it.take(4) }.map { (year, l) -> mapOf("year" to year, "total_num" to l.size, "show" to true,
    monthsKey to l.groupBy { it.take(7) }.map { (ym, m) -> mapOf("month" to ym.takeLast(2), "summary_date" to ym, "num" to m.size) }) }
fun appealJson(u: U, kind: String) = u.appeals[kind].orEmpty().mapIndexed { i, t -> mapOf("id" to i + 1, "kind" to kind, "text" to t) }

fun Store.tagJson(name: String): Map<String, Any?> = linkedMapOf(
    "id" to tagId(name), "name" to name, "count" to published().count { name in it.hashtags },
    "isHighPriority" to contests.any { it.hashtag == name }
)

fun Store.canRead(n: N, me: U?) = n.price == 0 || me?.id == n.userId || (me != null && n.id in me.purchased)

fun Store.noteJson(n: N, me: U?): Map<String, Any?> {
    val author = users.getValue(n.userId)
    val readable = canRead(n, me)
    return linkedMapOf(
        "id" to n.id, "key" to n.key, "type" to n.type, "status" to n.status, "name" to n.name,
        "body" to if (readable) n.body else n.body.take(40), "description" to n.description, "user_id" to n.userId.toString(),
        "user" to userJson(author, me), "like_count" to n.likes.size, "is_liked" to (me != null && me.id in n.likes), "is_pinned" to (n.id in author.pinned),
        "comment_count" to comments.values.count { it.noteId == n.id },
        "hashtags" to n.hashtags.map { mapOf("hashtag" to tagJson(it)) },
        "hashtag_notes" to n.hashtags.map { mapOf("id" to tagId(it), "hashtag" to tagJson(it), "created_at" to n.createdAt) },
        "price" to n.price, "is_limited" to !readable, "can_read" to readable, "is_purchased" to (me != null && n.id in me.purchased), "is_refund" to false, "is_r18" to n.r18,
        "can_comment" to (me != null), "comment_viewable" to true, "disable_comment" to false,
        "is_draft" to (n.status == "draft"), "is_published" to (n.status == "published"), "publish_at" to n.publishAt,
        "created_at" to n.createdAt, "eyecatch" to n.eyecatch, "eyecatch_url" to n.eyecatch, "external_url" to n.externalUrl,
        "stock_photo" to n.stockPhotoId?.takeIf { id -> photos[id]?.let { users[it.userId] }?.stockPhotoBlocks?.none { it.first == id && it.second in listOf(n.id, n.userId) } == true }
            ?.let { mapOf("stock_photo_image" to mapOf("id" to it)) },
        "pictures" to n.pictures.mapIndexed { i, url -> mapOf("key" to "${n.key}-$i", "url" to url, "thumbnail_url" to url, "index" to i) },
        "audio" to n.audioKey?.let { mapOf("key" to it, "url" to baseUrl + "files/" + it, "artist_name" to n.artist, "downloadable" to n.downloadable,
            "cover" to n.eyecatch) },
        "can_delete" to (me?.id == n.userId), "duplicatable" to (me?.id == n.userId && n.type == "TextNote"),
        "has_draft" to (n.status == "draft"), "enable_backto_draft" to (me?.id == n.userId && n.status == "published"),
        "note_draft" to if (me?.id == n.userId) mapOf("id" to n.id, "type" to n.type, "name" to n.name, "body" to n.body,
            "description" to n.description, "updated_at" to n.updatedAt) else null,
        "magazine_add" to (me != null), "note_url" to noteUrl(n), "tweet_text" to tweetText(n)
    )
}

fun Store.noteUrl(n: N) = baseUrl + users.getValue(n.userId).urlname + "/n/" + n.key
fun Store.tweetText(n: N) = "${n.name.ifEmpty { n.body.take(40) }} | ${users.getValue(n.userId).nickname} ${noteUrl(n)}"

fun Store.commentJson(c: C, me: U?): Map<String, Any?> = linkedMapOf(
    "id" to c.id, "key" to c.key, "comment" to c.text, "like_count" to c.likes.size, "created_at" to c.createdAt,
    "is_liked" to (me != null && me.id in c.likes), "user" to userJson(users.getValue(c.userId), me), "is_edited" to c.edited
)

fun Store.magazineJson(m: M, me: U?): Map<String, Any?> = linkedMapOf(
    "id" to m.id, "key" to m.key, "name" to m.name, "description" to m.description, "price" to m.price,
    "message" to m.description, "status" to m.status, "user" to userJson(users.getValue(m.userId), me), "note_count" to m.notes.size,
    "follower_count" to m.followers.size, "is_following" to (me != null && me.id in m.followers),
    "is_my_magazine" to (me?.id == m.userId), "is_author" to (me?.id == m.userId), "is_editable" to (me != null && (me.id == m.userId || me.id in m.editors)),
    "is_jointly_managed" to m.editors.isNotEmpty(), "editors_count" to m.editors.size + 1, "is_active" to true,
    "is_purchased" to false, "is_subscribable" to false, "is_subscribed" to false, "is_official" to false,
    "cover_key" to m.coverKey, "cover" to m.coverKey?.let { baseUrl + "files/" + it }, "created_at" to m.createdAt
)

fun Store.contestJson(c: Contest): Map<String, Any?> = linkedMapOf(
    "id" to c.id, "name" to c.name, "hashtag" to tagJson(c.hashtag), "state" to c.state, "message" to c.name,
    "open_at" to c.openAt, "close_at" to c.closeAt, "related_top_notes" to published().filter { c.hashtag in it.hashtags }.take(3).map { noteJson(it, null) },
    "type" to "contest", "category" to c.category, "sponsor" to c.sponsor
)

fun Store.circleJson(c: Circle, me: U?): Map<String, Any?> = linkedMapOf(
    "id" to c.id, "key" to c.key, "name" to c.name, "is_owner" to (me?.id == c.userId),
    "is_member" to (me != null && me.id in c.members), "board_key" to c.boardKey,
    "owner" to userJson(users.getValue(c.userId), me), "member_count" to c.members.size,
    "plans" to listOf(mapOf("key" to c.planKey, "name" to c.name, "header_image_path" to "", "is_selected" to false, "is_everyone_visible" to false,
        "membership_notes_enabled" to true, "membership_magazines_enabled" to true))
)

fun Store.permissionJson(c: Circle, n: N): Map<String, Any?> = linkedMapOf(
    "kind" to "note", "circle" to mapOf("name" to c.name, "key" to c.key, "header_image_path" to "", "is_selected" to (n.key in c.noteKeys), "is_everyone_visible" to false),
    "circle_plans" to listOf(mapOf("name" to c.name, "key" to c.planKey, "header_image_path" to "", "is_selected" to (n.key in c.planNoteKeys),
        "is_everyone_visible" to false, "membership_notes_enabled" to true, "membership_magazines_enabled" to true))
)

fun Store.postJson(c: Circle, p: Post, me: U?): Map<String, Any?> = linkedMapOf(
    "key" to p.key, "board_key" to c.boardKey, "title" to p.title, "body" to p.body, "pictures" to emptyList<Any>(),
    "user" to userJson(users.getValue(p.userId), me), "like_count" to p.likes.size, "is_pinned" to (p.key in c.pinned),
    "created_at" to p.createdAt
)

fun Store.photoJson(p: Photo, me: U?): Map<String, Any?> = linkedMapOf(
    "id" to p.id, "key" to p.key, "stock_photo_image_id" to p.id, "kind" to "stock", "is_stock_photo" to p.shared, "description" to p.description,
    "url" to mapOf("original" to baseUrl + "files/" + p.key, "image_url" to baseUrl + "files/" + p.key), "user" to userJson(users.getValue(p.userId), me),
    "keywords" to p.keywords.map { mapOf("text" to it) },
    // the published notes that show the photo, as their eyecatch or a picture
    "histories" to published().filter { n -> (baseUrl + "files/" + p.key).let { n.eyecatch == it || it in n.pictures } }.map { mapOf("content" to noteJson(it, me)) }
)

fun guestJson(g: U) = linkedMapOf(
    "id" to g.id, "key" to g.key, "nickname" to "Guest", "user_profile_image_path" to null, "is_me" to true,
    "registered_at" to g.createdAt, "can_purchase_google_point" to true, "can_purchase_note_with_point" to true
)

fun balance(u: U?) = mapOf("total" to (u?.paidPoints ?: 0) + (u?.freePoints ?: 0), "paid" to (u?.paidPoints ?: 0), "free" to (u?.freePoints ?: 0))
