// The endpoints of mu/note/net/NoteApi.kt answered by the stand-in note API (see NoteStub.kt). Each handler reads
// and changes the Store and returns a JSON body (200), null (204), or (status, body).
package notestub

private fun Store.noteOf(r: Req, name: String = "note_key"): N {
    val n = note(r.arg(name)) ?: throw Fail(404, "not_found", "Note not found")
    if (n.status != "published" && r.me?.id != n.userId) throw Fail(404, "not_found", "Note not found")
    return n
}

private fun Store.own(r: Req, name: String): N = note(r.arg(name))?.takeIf { it.userId == r.user.id } ?: throw Fail(404, "not_found", "Note not found")
private fun Store.creator(r: Req, name: String = "urlname") = userByUrl(r.arg(name)) ?: throw Fail(404, "not_found", "Creator not found")
private fun Store.ownPage(r: Req, name: String = "urlname") = creator(r, name).takeIf { it.id == r.user.id } ?: throw Fail(403, "forbidden", "Not your page")
private fun Store.userOf(r: Req, name: String = "key") = userByKey(r.arg(name)) ?: throw Fail(404, "not_found", "User not found")
private fun Store.magazineOf(r: Req, name: String) = magazine(r.arg(name)) ?: throw Fail(404, "not_found", "Magazine not found")

private fun Store.checkBlocked(author: U, me: U) {
    if (me.id in author.blocked) throw Fail(403, "blocking", "You can't do this for this creator")
}

private fun noteList(s: Store, list: List<N>, r: Req, per: Int = 10): Map<String, Any?> {
    val page = r.int("page", 1)
    val (items, last, next) = pageOf(list, page, per)
    val me = r.me
    return data(linkedMapOf("notes" to items.map { s.noteJson(it, me) }, "first_page" to (page <= 1), "last_page" to last,
        "next_page" to next, "next_since_created_at" to items.lastOrNull()?.publishAt, "total_count" to list.size, "count" to items.size,
        "liked_note_ids" to if (me == null) emptyList() else items.filter { me.id in it.likes }.map { it.id }))
}

private fun validUrlname(s: Store, name: String?, me: U?) {
    if (name == null || !Regex("[a-z0-9_]{3,16}").matches(name)) throw Fail(400, "invalid_urlname", "note ID must be 3 to 16 lowercase letters, digits or _")
    if (s.users.values.any { it.urlname == name && it !== me }) throw Fail(400, "duplicate_urlname", "This note ID is already taken")
}

private fun validEmail(s: Store, email: String?, me: U?) {
    if (email == null || !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Fail(400, "email", "Enter a valid email address")
    if (s.users.values.any { it.email == email && it !== me && !it.withdrawn }) throw Fail(400, "email", "This email address is already registered")
}

private fun validPassword(p: String?) {
    if (p == null || p.length < 8 || !p.any { it.isDigit() } || !p.any { it.isLetter() })
        throw Fail(400, "invalid_password", "The password needs 8 or more characters with letters and digits")
}

private fun signedIn(s: Store, u: U) = data(s.userJson(u, u) + s.issue(u.id, null))

private fun search(s: Store, r: Req, context: String?): Map<String, Any?> {
    val q = (r.arg("q") ?: "").trim().lowercase()
    val me = r.me
    val size = r.int("size", if (r.arg("mode") == "typeahead") 5 else 20)
    fun <T> part(name: String, all: List<T>, render: (T) -> Any?): Map<String, Any?> {
        val from = (r.arg("${name}_cursor") ?: r.arg("start"))?.toIntOrNull() ?: 0
        val items = all.drop(from).take(size)
        return mapOf("${name}s" to mapOf("contents" to items.map(render), "total_count" to all.size, "is_last_page" to (from + size >= all.size)),
            "${name}_cursor" to if (from + size < all.size) (from + size).toString() else null)
    }
    val notes = s.published().filter { n -> q.isEmpty() || listOf(n.name, n.body, n.description).any { it.lowercase().contains(q) } || n.hashtags.any { it.lowercase().contains(q) } }
        .let { if (r.arg("sort") == "like") it.sortedByDescending { n -> n.likes.size } else it }
    val users = s.users.values.filter { !it.withdrawn && (it.urlname.contains(q) || it.nickname.lowercase().contains(q) || it.profile.lowercase().contains(q)) }
    val mags = s.magazines.values.filter { it.name.lowercase().contains(q) || it.description.lowercase().contains(q) }
    val tags = s.tagIds.keys.filter { it.lowercase().contains(q.removePrefix("#")) }
    return data(when (context) {
        "user" -> part("user", users) { s.userJson(it, me) }
        "magazine" -> part("magazine", mags) { s.magazineJson(it, me) }
        "hashtag" -> part("hashtag", tags) { s.tagJson(it) }
        "note" -> part("note", notes) { s.noteJson(it, me) } + mapOf("notes_for_sale" to
            mapOf("contents" to notes.filter { it.price > 0 }.take(size).map { s.noteJson(it, me) }, "total_count" to notes.count { it.price > 0 }))
        else -> part("note", notes) { s.noteJson(it, me) } + part("user", users) { s.userJson(it, me) } +
            part("magazine", mags) { s.magazineJson(it, me) } + part("hashtag", tags) { s.tagJson(it) }
    })
}

/** Saves an editor's draft or publication of any note type from its form or JSON body. */
private fun saveNote(s: Store, r: Req, type: String, status: String?, id: String? = r.arg("id")): Map<String, Any?> {
    val me = r.user
    val found = id?.takeIf { it.isNotBlank() && it != "0" }?.let { s.note(it)?.takeIf { n -> n.userId == me.id } ?: throw Fail(404, "not_found", "Note not found") }
        ?: N(s.nextId(), me.id, type).also { s.notes[it.id] = it }
    if (status == "published") found.draft = null
    // a draft of a published note is kept apart: the note stays published
    val n = if (status != "draft" || found.status != "published") found
        else found.draft ?: N(found.id, me.id, found.type, found.key).also { d -> d.name = found.name; d.body = found.body; d.description = found.description; found.draft = d }
    r.arg("name")?.let { n.name = it }
    (r.arg("message") ?: r.arg("body"))?.let { n.body = it }
    r.arg("description")?.let { n.description = it }
    r.arg("external_url")?.let { n.externalUrl = it }
    r.arg("audio_key")?.let { n.audioKey = it }
    r.arg("artist_name")?.let { n.artist = it }
    r.arg("enable_download")?.let { n.downloadable = it == "true" }
    r.arg("cover_key")?.let { n.eyecatch = s.baseUrl + "files/" + it }
    r.arg("image_key")?.let { n.pictures.clear(); n.pictures.add(s.baseUrl + "files/" + it) }
    (r.json["images"] as? List<*>)?.let { imgs -> n.pictures.clear(); imgs.forEach { (it as? Map<*, *>)?.let { m -> m["url"] ?: m["key"]?.let { k -> s.baseUrl + "files/" + k } }?.let { u -> n.pictures.add(u.toString()) } } }
    n.price = if (r.arg("paid_flag") == "false") 0 else r.int("price", n.price)
    val tags = r.list("hashtags")
    if (tags != null) { n.hashtags.clear(); tags.filter { it.isNotBlank() }.forEach { n.hashtags.add(s.tagName(it)); s.tagId(it) } }
    r.list("magazine_ids")?.mapNotNull { it.toLongOrNull() }?.forEach { mid -> s.magazines[mid]?.takeIf { n.id !in it.notes }?.notes?.add(0, n.id) }
    if (n.type == "MovieNote" && status == "published" && n.externalUrl.isNullOrBlank()) throw Fail(400, "invalid_params", "Enter a YouTube or Vimeo URL")
    if (status != null) s.setStatus(n, if (status == "published" && r.arg("publish_at") != null) "reserved" else status)
    r.arg("publish_at")?.let { n.publishAt = it }
    n.updatedAt = now()
    return data(s.noteJson(n, me))
}

fun routes(stub: NoteStub) {
    val s = stub.store
    fun get(path: String, h: (Req) -> Any?) = stub.route("GET", path, false, h)
    fun post(path: String, open: Boolean = false, h: (Req) -> Any?) = stub.route("POST", path, open, h)
    fun put(path: String, h: (Req) -> Any?) = stub.route("PUT", path, false, h)
    fun delete(path: String, h: (Req) -> Any?) = stub.route("DELETE", path, false, h)

    // --- sessions, tokens and the current user
    post("v1/sessions/sign_up", true) { r ->
        val urlname = r.arg("urlname")
        validUrlname(s, urlname, null)
        if (r.arg("provider").isNullOrEmpty()) {
            validEmail(s, r.arg("email"), null)
            validPassword(r.arg("password"))
            if (r.arg("password") != r.arg("password_confirmation")) throw Fail(400, "invalid_password", "The passwords don't match")
        }
        val social = r.arg("provider")?.takeIf { it.isNotEmpty() }?.let {
            s.socialKeys.remove(r.arg("social_register_key")) ?: throw Fail(400, "auth", "Sign in with $it again")
        }
        // A sign-up through a provider without an email gets a made-up address under the reserved
        // .example domain, which never receives mail, and a random password that is then flagged
        // as temporary.
        val u = s.addUser(urlname!!, r.arg("email") ?: "$urlname@${social!!.first}.example", r.arg("password") ?: newKey("pw"), urlname)
        social?.let { u.oauth[it.first] = it.second; u.tmpPassword = r.arg("password") == null }
        signedIn(s, u)
    }
    post("v1/sessions/sign_in", true) { r ->
        val login = r.need("login")
        val u = s.users.values.firstOrNull { !it.withdrawn && (it.email == login || it.urlname == login) && it.password == r.arg("password") }
            ?: throw Fail(400, "auth", "The email address or password is wrong")
        if (u.phone != null) {
            val token = newKey("mfr"); s.mfaRequests[token] = u.id
            val phone = u.phone!!
            data(s.userJson(u, u) + mapOf("mfa_request_token" to token, "can_use_mfa" to true, "masked_phone_number" to "*".repeat(phone.length - 4) + phone.takeLast(4)))
        } else signedIn(s, u)
    }
    post("v3/auth/sessions/mfa_login_token", true) { r ->
        val uid = s.mfaRequests.remove(r.arg("mfa_request_token")) ?: throw Fail(400, "auth", "Login again")
        val token = newKey("mfl"); s.mfaLogins[token] = uid
        data(mapOf("mfa_login_token" to token, "auth_type" to "sms", "user" to s.userJson(s.users.getValue(uid), null)))
    }
    post("v3/auth/sessions/mfa_login", true) { r ->
        val uid = s.mfaLogins[r.arg("mfa_login_token")] ?: throw Fail(400, "auth", "Login again")
        val u = s.users.getValue(uid)
        // The code is compared with smsCode of the stored phone, which is the number's last six
        // digits, so no message is needed to log in, whereas a real SMS login code is a one-time
        // value that reaches the user only by text message. The login token is removed only after
        // a match, so a wrong code can be retried with the same token.
        if (r.arg("code") != smsCode(u.phone)) throw Fail(400, "invalid_code", "The code is wrong")
        s.mfaLogins.remove(r.arg("mfa_login_token"))
        data(s.issue(u.id, null))
    }
    // Nothing is resent here. The handler only answers 204 while the login token is still held,
    // and 400 once it has been used or was never issued.
    post("v3/auth/sessions/mfa_resend", true) { r -> if (r.arg("mfa_login_token") in s.mfaLogins) null else throw Fail(400, "auth", "Login again") }
    post("v3/auth/token", true) { r ->
        val old = s.refresh.remove(r.need("refresh_token"))?.takeIf { it.userId != null } ?: throw Fail(400, "invalid_token", "Refresh token is invalid")
        s.access.entries.removeIf { it.value === old }
        data(s.issue(old.userId, null))
    }
    post("v3/auth/guest_token", true) { r ->
        val old = s.refresh.remove(r.need("refresh_token"))?.takeIf { it.guestId != null } ?: throw Fail(400, "invalid_guest_token", "Guest refresh token is invalid")
        s.access.entries.removeIf { it.value === old }
        data(s.issue(null, old.guestId))
    }
    post("v3/auth/revoke", true) { r ->
        val session = s.access.remove(r.arg("token")) ?: s.refresh.remove(r.arg("token"))
        s.access.values.removeIf { it === session }; s.refresh.values.removeIf { it === session }
        null
    }
    get("v1/current_user") { r -> data(s.userJson(r.user, r.user)) }
    get("v3/current_guest_user") { r -> data(guestJson(r.guest ?: throw Fail(401, "invalid_guest_token", "Guest token required"))) }
    get("v3/current_user/states") { r ->
        val price = s.notes.values.lastOrNull { it.userId == r.user.id && it.price > 0 }?.price
        data(mapOf("editor_preferences" to mapOf("preserved_note_price" to price)))
    }
    post("v1/sessions/activation_resend") { r -> r.user.emailConfirmed = true; null } // stands for the mail's link being followed
    post("v1/sessions/pick_urlname") { r -> validUrlname(s, r.arg("urlname"), r.user); r.user.urlname = r.arg("urlname")!!; data(s.userJson(r.user, r.user)) }
    get("v3/users/available_urlname") { _ ->
        val name = generateSequence(1) { it + 1 }.map { "user$it" }.first { n -> s.users.values.none { it.urlname == n } }
        data(mapOf("urlname" to name))
    }
    get("v2/user/check_urlname") { r -> validUrlname(s, r.arg("urlname"), r.me); null }
    put("v2/user/update_urlname") { r -> validUrlname(s, r.arg("urlname"), r.user); r.user.urlname = r.arg("urlname")!!; null }
    post("v2/user_verification") { r -> if (r.user.password != r.arg("password")) throw Fail(400, "auth", "The password is wrong"); r.user.verified = true; null }
    get("v2/current_user/email") { r -> data(mapOf("email" to r.user.email)) }
    post("v1/my/email") { r ->
        val u = r.user
        if (!u.verified) throw Fail(403, "user_verification_needed", "Enter your password first")
        validEmail(s, r.arg("email"), u); u.email = r.arg("email")!!; u.emailConfirmed = false
        data(mapOf("status" to "ok"))
    }
    post("v1/my/password") { r ->
        val u = r.user
        if (u.password != r.arg("old_password")) throw Fail(400, "auth", "The current password is wrong")
        validPassword(r.arg("new_password")); u.password = r.arg("new_password")!!
        data(mapOf("status" to "success"))
    }
    post("v3/current_user/register_password_from_tmp") { r -> validPassword(r.arg("password")); r.user.password = r.arg("password")!!; r.user.tmpPassword = false; null }
    // No reset mail is sent. The address is only checked for format, and the answer reports sent
    // or not_found depending on whether any user holds it.
    post("v1/sessions/reset_password", true) { r ->
        validEmail(s, r.arg("email"), s.users.values.firstOrNull { it.email == r.arg("email") })
        data(mapOf("status" to if (s.users.values.any { it.email == r.arg("email") }) "sent" else "not_found"))
    }
    get("v1/my/setting") { r -> data(mapOf("user_settings" to r.user.settings.map { mapOf("type" to it.key, "value" to it.value) })) }
    post("v1/my/user_setting") { r ->
        val u = r.user
        val pairs = if (r.arg("type") != null) mapOf(r.arg("type")!! to r.arg("value")) else r.form.mapValues { it.value.last() }
        // a setting is posted by its snake_case key (twitter_account_visibility) and listed by its type (TwitterAccountVisibilitySetting)
        pairs.forEach { (p, v) -> val k = if (p in u.settings) p else p.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Setting"
            if (k !in u.settings) throw Fail(400, "invalid_params", "Unknown setting $p"); u.settings[k] = v == "true" || v == "1" }
        null
    }
    get("v3/settings/notices/{target_type}") { r ->
        val map = if (r.arg("target_type") == "mail") r.user.mailNotices else r.user.notices
        val items = map.map { mapOf("type" to it.key, "label" to it.key.replaceFirstChar { c -> c.uppercase() }, "enabled" to it.value, "description" to "") }
        data(listOf(mapOf("category_label" to "Activity", "notice_items" to items)))
    }
    put("v3/settings/notices/{target_type}") { r ->
        val map = if (r.arg("target_type") == "mail") r.user.mailNotices else r.user.notices
        if (r.need("type") !in map) throw Fail(400, "invalid_params", "Unknown notice type")
        map[r.need("type")] = r.bool("enable"); null
    }
    get("v3/auth/mfa") { r ->
        val phone = r.user.phone
        data(mapOf("enabled" to (phone != null), "masked_phone_number" to phone?.let { "*".repeat(it.length - 4) + it.takeLast(4) }))
    }
    delete("v3/auth/mfa") { r -> r.user.phone = null; null }
    get("v3/auth/country_codes") { _ -> data(listOf(mapOf("name" to "Japan", "code" to 81, "alpha2_code" to "JP"), mapOf("name" to "United States", "code" to 1, "alpha2_code" to "US"))) }
    post("v3/auth/mfa/sms/send_sms") { r ->
        if (!Regex("[0-9]{8,15}").matches(r.need("phone_number"))) throw Fail(400, "invalid_phone_number", "Enter a valid phone number")
        // No SMS goes out. Only the country code and number are kept as the pending pair, and
        // verify_code then expects smsCode of that same number, so a number ending in 123456 needs
        // the code 123456.
        r.user.mfaPendingCode = r.arg("country_code") + ":" + r.arg("phone_number"); null
    }
    post("v3/auth/mfa/sms/verify_code") { r ->
        val u = r.user
        if (u.mfaPendingCode != r.arg("country_code") + ":" + r.arg("phone_number") || r.arg("code") != smsCode(r.arg("phone_number")))
            throw Fail(400, "invalid_code", "The code is wrong")
        u.phone = r.arg("phone_number"); u.mfaPendingCode = null; null
    }
    get("v3/users/precheck_withdraw") { r ->
        val u = r.user
        val sold = s.notes.values.any { n -> n.userId == u.id && s.users.values.any { n.id in it.purchased } }
        data(mapOf("is_unpaid_sales_existed" to sold, "is_current_month_sales_existed" to sold, "is_remaining_point_existed" to (u.paidPoints + u.freePoints > 0)))
    }
    get("v2/user/confirm_withdraw") { r -> r.user; data(mapOf("status" to "ok", "messages" to emptyList<String>())) }
    post("v2/user/withdraw") { r ->
        val u = r.user
        if (u.password != r.arg("password")) throw Fail(400, "auth", "The password is wrong")
        u.withdrawn = true
        s.access.values.removeIf { it.userId == u.id }; s.refresh.values.removeIf { it.userId == u.id }
        data(mapOf("status" to "ok", "messages" to emptyList<String>()))
    }

    // --- home, timeline and discovery
    get("v1/notes/timeline") { r ->
        val me = r.user
        val since = r.arg("since_created_at")
        noteList(s, s.published().filter { (it.userId in me.following || it.userId == me.id) && (since == null || it.publishAt!! > since) }, r)
    }
    get("v3/notes/top_articles") { r ->
        val (items, last, next) = pageOf(s.published().sortedByDescending { it.likes.size }, r.int("page", 1), r.int("per", 10))
        data(mapOf("articles" to items.map { s.noteJson(it, r.me) }, "next_page" to next, "first_page" to (r.int("page", 1) <= 1), "last_page" to last))
    }
    get("v3/pagers") { r ->
        val me = r.me
        val page = r.int("page", 1)
        fun section(type: String, label: String?, notes: List<N> = emptyList(), extra: Map<String, Any?> = emptyMap()) =
            mapOf("type" to type, "label_name" to label, "notes" to notes.take(10).map { s.noteJson(it, me) }) + extra
        val popular = s.published().filter { it.userId != me?.id }.sortedByDescending { it.likes.size }
        val (sections, last) = when (r.arg("context")) {
            "interest_label_top" -> {
                val tag = s.tagIds.entries.firstOrNull { it.value.toString() == r.arg("option") || it.key == s.tagName(r.arg("option") ?: "") }
                    ?: throw Fail(404, "not_found", "Hashtag not found")
                val (items, last, _) = pageOf(s.published().filter { tag.key in it.hashtags }, page, 10)
                listOf(section("note_list_interest_label", tag.key, items, mapOf("is_hashtag" to true, "hashtag_id" to tag.value))) to last
            }
            "recommended_top" -> pageOf(popular, page, 10).let { (items, last, _) -> listOf(section("note_list_recommended_note", "Recommended", items)) to last }
            else -> {
                val open = s.contests.filter { it.state == "opened" }
                val all = listOfNotNull(
                    me?.let { u -> section("following_notes", "Following", s.published().filter { it.userId in u.following }) },
                    open.firstOrNull()?.let { c -> section("top_page_notice", c.name, extra = mapOf("top_page_notice" to mapOf("id" to c.id,
                        "description" to c.name, "labelText" to "Contest", "url" to s.baseUrl + "contests/" + c.id))) },
                    section("recommended_notes", "Recommended", popular),
                    section("contests", "Contests", extra = mapOf("contests" to open.map { mapOf("name" to it.name, "hashtag" to s.tagJson(it.hashtag),
                        "type" to "contest", "close_at" to it.closeAt, "sponsor" to 0) })),
                    section("trend_pickup", "Trending", extra = mapOf("hashtags" to s.tagIds.keys.map { t -> mapOf("name" to t, "sort_by" to "popular",
                        "note" to s.published().firstOrNull { t in it.hashtags }?.let { s.noteJson(it, me) }) })),
                    section("user_reviewed_notes", "Reviewed", s.published().filter { it.likes.size >= 2 }),
                    section("recommended_users", "Creators to follow", extra = mapOf("related_users" to s.users.values
                        .filter { !it.withdrawn && it.id != me?.id && (me == null || it.id !in me.following) }.map { s.userJson(it, me) })),
                ) + s.tagIds.filter { (t, _) -> s.published().count { t in it.hashtags } >= 5 }.map { (t, id) ->
                    section("hashtag_notes", t, s.published().filter { t in it.hashtags }.take(5), mapOf("is_hashtag" to true, "hashtag_id" to id, "url" to s.baseUrl + "hashtag/" + t.removePrefix("#"))) }
                pageOf(all.mapIndexed { i, it -> it + ("priority" to i + 1) }, page, 10).let { (items, last, _) -> items to last }
            }
        }
        data(mapOf("sections" to sections, "page" to page, "isLast" to last))
    }
    get("v3/notice_counts") { r ->
        val me = r.user
        val mine = s.notes.values.filter { it.userId == me.id }.map { it.id }.toSet()
        val likes = s.notes.values.filter { it.id in mine }.sumOf { n -> n.likes.count { it != me.id } }
        val comments = s.comments.values.count { it.noteId in mine && it.userId != me.id }
        val follows = s.users.values.count { me.id in it.following }
        data(mapOf("unread_notice_count" to likes + comments + follows,
            "unread_info_notice_count" to s.contests.count { it.state == "opened" }, "like_count" to likes, "comment_count" to comments, "follow_count" to follows))
    }
    get("v3/trend_notices") { _ ->
        data(s.contests.filter { it.state == "opened" }.map {
            mapOf("key" to "contest-${it.id}", "text" to it.name, "url" to s.baseUrl + "contests/" + it.id, "start_at" to it.openAt, "end_at" to it.closeAt)
        })
    }
    get("v2/current_user/user_popup") { r ->
        val count = s.notes.values.count { it.userId == r.user.id && it.status == "published" }
        data(mapOf("main_text" to "You have published $count notes", "sub_text" to "Keep writing!", "show_share_buttons" to (count > 0), "achieved_count" to count))
    }
    get("v2/user_popup_previews/{key}") { r -> r.user; data(mapOf("main_text" to "Preview ${r.arg("key")}", "show_share_buttons" to false, "achieved_count" to 0)) }
    get("v2/contents_updates") { r ->
        val me = r.user
        data(me.following.mapNotNull { s.users[it] }.mapNotNull { u -> s.published().firstOrNull { it.userId == u.id }?.let {
            mapOf("type" to "user", "id" to u.id, "name" to u.nickname, "url" to s.baseUrl + u.urlname, "image_url" to u.imageUrl, "updated_at" to it.publishAt) } })
    }
    get("v3/action_log_kinds") { _ -> data(listOf("note_read", "note_like", "note_share", "search")) }
    get("v2/word_warnings") { _ -> data(mapOf("word_warnings" to emptyList<Any>())) }
    post("v2/app_auto_login_token") { r -> r.user; data(mapOf("token" to newKey("auto"))) }
    get("v3/hashtags/pickups") { r -> data(s.tagIds.keys.sortedByDescending { t -> s.published().count { t in it.hashtags } }.take(10)
        .map { t -> mapOf("name" to t, "description" to null, "note" to s.published().firstOrNull { t in it.hashtags }?.let { s.noteJson(it, r.me) }) }) }
    get("v2/user_reviewed_notes") { r ->
        val (items, last, next) = pageOf(s.published().filter { it.likes.size >= 2 }, r.int("page", 1), 10)
        data(mapOf("notes" to items.map { s.noteJson(it, r.me) }, "is_last_page" to last, "next_page" to next, "total_count" to items.size))
    }
    get("v2/users/recommended_notes") { r ->
        val me = r.me
        val notes = s.published().filter { me == null || (it.userId !in me.following && it.userId != me.id) }.take(r.int("limit", 10))
        data(mapOf("recommended_notes" to notes.map { s.noteJson(it, me) }))
    }
    get("v3/users/recommended_users") { r ->
        val list = s.users.values.filter { !it.withdrawn && it.id != r.me?.id && (r.me == null || it.id !in r.me!!.following) }.map { s.userJson(it, r.me) }
        data(mapOf("related_users" to list))
    }
    get("v2/contests") { r ->
        val states = r.query["state[]"] ?: r.query["state"] ?: listOf("opened")
        data(mapOf("contests" to s.contests.filter { it.state in states || (it.state == "closed" && "finished" in states) }.map { s.contestJson(it) }))
    }

    // --- notes: reading, likes, lists
    get("v3/notes/recently") { r ->
        val (items, last, next) = pageOf(r.user.readNotes.reversed().mapNotNull { s.notes[it] }, r.int("page", 1), 10)
        paged(items.map { s.noteJson(it, r.me) }, last, next)
    }
    get("v3/notes/availables") { r ->
        val (items, last, next) = pageOf(r.user.purchased.mapNotNull { s.notes[it] }, r.int("page", 1), 10)
        paged(items.map { s.noteJson(it, r.me) }, last, next)
    }
    get("v1/notes/liked") { r -> noteList(s, s.published().filter { r.user.id in it.likes }, r) }
    get("v1/purchase") { r -> noteList(s, r.user.purchased.mapNotNull { s.notes[it] }, r) }
    get("v1/categories/{eng_name}") { r -> noteList(s, s.published().filter { n -> n.hashtags.any { it.contains(r.arg("eng_name")!!) } }, r) }
    post("v3/notes/pre_embedded_note") { r ->
        r.user
        val note = s.notes.values.firstOrNull { n -> r.need("url").let { it.endsWith("/n/" + n.key) } }
        data(mapOf("key" to (note?.key ?: newKey("emb")), "url" to r.arg("url"), "is_note_url_embedded" to (note != null)))
    }
    get("v3/notes/{note_key}") { r ->
        val n = s.noteOf(r)
        r.me?.let { me -> me.readNotes.remove(n.id); me.readNotes.add(n.id) }
        n.readCount++
        data(s.noteJson(n, r.me))
    }
    get("v3/notes/{note_key}/extra_items") { r ->
        val n = s.noteOf(r); val me = r.me
        data(mapOf("is_liked" to (me != null && me.id in n.likes), "like_count" to n.likes.size, "comment_count" to s.comments.values.count { it.noteId == n.id },
            "is_following" to (me != null && n.userId in me.following), "is_purchased" to (me != null && n.id in me.purchased), "can_read" to s.canRead(n, me),
            "tweet_text" to s.tweetText(n),
            "magazines" to s.magazines.values.filter { n.id in it.notes }.map { s.magazineJson(it, me) }))
    }
    get("v3/notes/{note_key}/social_image") { r -> val n = s.noteOf(r); data(mapOf("url" to (n.eyecatch ?: n.pictures.firstOrNull() ?: s.baseUrl + "files/seed-river.png"))) }
    post("v3/notes/{note_key}/likes") { r ->
        val n = s.noteOf(r); val me = r.user
        s.checkBlocked(s.users.getValue(n.userId), me)
        n.likes.add(me.id)
        val author = s.users.getValue(n.userId)
        data(mapOf("like_count" to n.likes.size, "is_liked" to true, "note_key" to n.key,
            "extra_fields" to mapOf("reaction_text" to author.appeals["like"]?.firstOrNull(), "reaction_image_url" to null)))
    }
    delete("v3/notes/{note_key}/likes") { r -> s.noteOf(r).likes.remove(r.user.id); null }
    get("v3/notes/{note_key}/likes") { r ->
        val n = s.noteOf(r)
        val (items, last, next) = pageOf(n.likes.reversed().mapNotNull { s.users[it] }, r.int("page", 1), 20)
        paged(mapOf("likes" to items.map { mapOf("user" to s.userJson(it, r.me)) }, "total_count" to n.likes.size), last, next)
    }

    // --- comments
    get("v1/note/{note_id}/comments") { r ->
        val n = s.noteOf(r, "note_id")
        val all = s.comments.values.filter { it.noteId == n.id }.sortedByDescending { it.id }
        val from = r.arg("max_id")?.toLongOrNull()?.let { max -> all.filter { it.id < max } } ?: all
        val items = from.take(r.int("limit", 20))
        data(mapOf("comments" to items.map { s.commentJson(it, r.me) }, "rest_comment_count" to from.size - items.size))
    }
    post("v3/notes/{note_key}/comments") { r ->
        val n = s.noteOf(r); val me = r.user
        s.checkBlocked(s.users.getValue(n.userId), me)
        if (!me.emailConfirmed) throw Fail(403, "email_activation", "Confirm your email address first")
        val text = r.need("comment")
        if (text.length > 500) throw Fail(400, "invalid_params", "A comment has at most 500 characters")
        if (text.contains("http") && !r.bool("acknowledgement")) throw Fail(400, "comment_acknowledgement", "Comments with links need your acknowledgement")
        val c = C(s.nextId(), n.id, me.id, text); s.comments[c.id] = c
        data(s.commentJson(c, me))
    }
    put("v3/notes/{note_key}/comments/{comment_key}") { r ->
        val c = s.comment(r.arg("comment_key"))?.takeIf { it.userId == r.user.id } ?: throw Fail(404, "not_found", "Comment not found")
        val text = r.need("comment")
        if (text.contains("http") && !r.bool("acknowledgement")) throw Fail(400, "comment_acknowledgement", "Comments with links need your acknowledgement")
        c.text = text; c.edited = true; null
    }
    delete("v3/notes/{note_key}/comments/{comment_key}") { r ->
        val n = s.noteOf(r)
        val c = s.comment(r.arg("comment_key"))?.takeIf { it.noteId == n.id && (it.userId == r.user.id || n.userId == r.user.id) } ?: throw Fail(404, "not_found", "Comment not found")
        s.comments.remove(c.id); null
    }
    post("v3/comments/{key}/likes") { r -> (s.comment(r.arg("key")) ?: throw Fail(404, "not_found", "Comment not found")).likes.add(r.user.id); null }
    delete("v3/comments/{key}/likes") { r -> (s.comment(r.arg("key")) ?: throw Fail(404, "not_found", "Comment not found")).likes.remove(r.user.id); null }
    get("v3/comments/{key}/likes") { r ->
        val c = s.comment(r.arg("key")) ?: throw Fail(404, "not_found", "Comment not found")
        val (items, last, next) = pageOf(c.likes.mapNotNull { s.users[it] }, r.int("page", 1), 20)
        paged(mapOf("likes" to items.map { mapOf("user" to s.userJson(it, r.me)) }, "total_count" to c.likes.size), last, next)
    }

    // --- search
    get("v3/searches") { r -> search(s, r, r.arg("context")) }
    get("v2/search_histories") { r -> data(mapOf("words" to r.user.searches.take(10))) }
    post("v2/search_histories") { r -> val q = r.need("q"); r.user.searches.remove(q); r.user.searches.add(0, q); null }
    delete("v2/search_histories") { r -> if (r.arg("mode") == "all") r.user.searches.clear() else r.user.searches.remove(r.arg("word")); null }
    get("v3/search/hashtags") { r -> data(s.tagIds.keys.filter { it.contains(r.arg("keyword") ?: "") }.map { s.tagJson(it) }) }

    // --- hashtags
    get("v2/hashtags/{hashtag}") { r ->
        val tag = s.tagName(r.need("hashtag"))
        val related = s.tagIds.keys.filter { t -> t != tag && s.published().any { t in it.hashtags && tag in it.hashtags } }
        data(s.tagJson(tag) + mapOf("related_hashtags" to related.map { s.tagJson(it) },
            "related_contests" to s.contests.filter { it.hashtag == tag }.map { s.contestJson(it) }))
    }
    get("v3/hashtags/{hashtag}/notes") { r ->
        val tag = s.tagName(r.need("hashtag"))
        val list = s.published().filter { tag in it.hashtags }.let { if (r.arg("order") == "popular") it.sortedByDescending { n -> n.likes.size } else it }
        val (items, last, next) = pageOf(list, r.int("page", 1), 10)
        data(mapOf("notes" to items.map { s.noteJson(it, r.me) }, "hashtag" to s.tagJson(tag), "count" to list.size, "is_last_page" to last, "last_page" to last, "next_page" to next, "total_count" to list.size))
    }
    get("v1/hashtags/suggested/{note_type}") { r -> r.user; data(mapOf("hashtags" to s.tagIds.keys.take(10).map { s.tagJson(it) })) }
    get("v1/hashtags/{note_key}") { r -> data(mapOf("hashtags" to s.own(r, "note_key").hashtags.map { s.tagJson(it) })) }

    // --- the editors and own notes
    for ((seg, type) in listOf("image" to "ImageNote", "movie" to "MovieNote", "sound" to "SoundNote", "talk" to "TalkNote")) {
        post("v1/${seg}_notes/draft_save") { r -> saveNote(s, r, type, "draft") }
        post("v1/${seg}_notes") { r -> saveNote(s, r, type, "published") }
        put("v1/${seg}_notes/{note_id}") { r -> saveNote(s, r, type, r.arg("status"), r.arg("note_id")) }
    }
    stub.route("PATCH", "v1/notes/{note_key}", false) { r -> val n = s.own(r, "note_key"); saveNote(s, r, n.type, null, n.id.toString()); null }
    delete("v1/notes/{note_id}") { r -> val n = s.own(r, "note_id"); s.notes.remove(n.id); s.magazines.values.forEach { it.notes.remove(n.id) }; null }
    post("v2/notes/{noteKey}/change_status") { r ->
        val status = r.need("status")
        if (status !in listOf("draft", "published", "private")) throw Fail(400, "invalid_params", "Unknown status")
        s.setStatus(s.own(r, "noteKey"), status); null
    }
    post("v3/notes/{note_key}/duplicate") { r ->
        val n = s.own(r, "note_key")
        val copy = s.addNote(r.user, n.type, n.name + " (copy)", n.body, "draft", n.price, n.hashtags)
        data(mapOf("key" to copy.key, "id" to copy.id, "note_key" to copy.key))
    }
    post("v2/notes/{noteKey}/access_tokens") { r -> val t = newKey("pv"); s.previewTokens[t] = s.own(r, "noteKey").id; data(mapOf("preview_access_token" to t)) }
    get("v3/notes/{note_key}/latest_draft") { r ->
        val n = s.own(r, "note_key").let { it.draft ?: it }
        data(mapOf("draft" to mapOf("id" to n.id, "type" to n.type, "name" to n.name, "body" to n.body, "description" to n.description, "updated_at" to n.updatedAt)))
    }
    get("v2/note_list/contents") { r ->
        val status = r.arg("status")?.takeIf { it.isNotEmpty() && it != "all" }
        val (from, to) = (r.arg("from") ?: "") to (r.arg("to") ?: "9999")
        val list = s.notes.values.filter { n -> n.userId == r.user.id && (status == null || n.status == status) && (n.publishAt ?: n.createdAt).take(10).let { it >= from && it <= to } }.reversed()
        val (items, last, _) = pageOf(list, r.int("page", 1), r.int("limit", 10))
        data(mapOf("notes" to items.map { s.noteJson(it, r.me) }, "total_count" to list.size, "is_last_page" to last))
    }
    get("v2/note_list/archives") { r ->
        data(s.notes.values.filter { it.userId == r.user.id }.groupBy { it.createdAt.take(7) }.map { (ym, l) -> mapOf("year_month" to ym, "count" to l.size, "note_count" to l.size) })
    }
    get("v2/attachments/check/{key}") { r -> if (r.arg("key") !in s.files) throw Fail(404, "not_found", "File not found"); data(mapOf("filename" to r.arg("key"))) }

    // --- creators, follows, blocks, reports
    get("v2/creators/{urlname}") { r -> data(s.userJson(s.creator(r), r.me)) }
    put("v2/creators/{urlname}") { r ->
        val u = s.ownPage(r)
        r.arg("nickname")?.let { if (it.isBlank() || it.length > 50) throw Fail(400, "invalid_params", "The name needs 1 to 50 characters"); u.nickname = it }
        r.arg("profile")?.let { u.profile = it }
        r.arg("tmp_profile_image_key")?.let { u.imageUrl = s.baseUrl + "files/" + it }
        r.arg("tmp_header_image_key")?.let { u.headerUrl = s.baseUrl + "files/" + it }
        r.arg("is_creator_follow_number_displayed")?.let { u.showFollowCount = it == "true" }
        null
    }
    get("v2/creators/{urlname}/contents") { r ->
        val u = s.creator(r); val me = r.me
        val page = r.int("page", 1)
        when (r.arg("kind")) {
            "magazine" -> pageOf(s.magazines.values.filter { it.userId == u.id }, page, 10).let { (items, last, next) ->
                data(mapOf("contents" to items.map { s.magazineJson(it, me) }, "is_last_page" to last, "next_page" to next)) }
            else -> {
                val on = r.arg("publish_on")
                val list = if (r.arg("kind") == "likes") s.published().filter { u.id in it.likes }
                    else s.published().filter { it.userId == u.id && (on == null || it.publishAt!!.startsWith(on)) }.sortedByDescending { it.id in u.pinned }
                pageOf(list, page, 10).let { (items, last, next) ->
                    data(mapOf("contents" to items.map { s.noteJson(it, me) }, "is_last_page" to last, "next_page" to next, "total_count" to list.size)) }
            }
        }
    }
    get("v2/creators/{urlname}/archives") { r ->
        val u = s.creator(r)
        data(archiveJson(s.published().filter { it.userId == u.id }.map { it.publishAt!! }, "details"))
    }
    get("v2/creators/{urlname}/related_users") { r -> val u = s.creator(r); data(mapOf("related_users" to u.following.mapNotNull { s.users[it] }.map { s.userJson(it, r.me) })) }
    get("v2/creators/{urlname}/social_links") { r -> data(mapOf("social_links" to s.creator(r).socialLinks.entries.mapIndexed { i, it -> mapOf("id" to i + 1, "type" to it.key, "url" to it.value) })) }
    put("v2/creators/{urlname}/social_links/bulk_update") { r ->
        val u = s.ownPage(r)
        (r.json["social_links"] as? List<*>)?.forEach { l -> (l as? Map<*, *>)?.let { u.socialLinks[it["type"].toString()] = it["url"].toString() } }; null
    }
    get("v2/creators/{urlname}/menus") { r -> val u = s.creator(r) // the creator page's tabs: home, then what the creator has
        data(listOfNotNull("home", "magazine".takeIf { s.magazines.values.any { it.userId == u.id } }, "likes".takeIf { u.menuLikes },
            "circle".takeIf { s.circles.any { it.userId == u.id } }, "archives".takeIf { s.published().any { it.userId == u.id } }).mapIndexed { i, k -> mapOf("id" to i + 1, "name" to k.replaceFirstChar { it.uppercase() }, "kind" to k, "enabled" to true) }) }
    get("v2/creators/{urlName}/menus/settings") { r -> val u = s.creator(r, "urlName")
        data(listOf("notes" to false, "magazines" to true, "likes" to true, "circle" to true).map { (kind, hide) ->
            mapOf("name" to kind.replaceFirstChar { it.uppercase() }, "kind" to kind, "enabled" to (kind != "likes" || u.menuLikes), "hideable" to hide) }) }
    get("v2/creators/{urlName}/menu_display_settings") { r -> val u = s.creator(r, "urlName")
        data(mapOf("is_creator_likes_tab_enabled" to u.menuLikes, "is_creator_profile_tab_enabled" to true, "is_creator_job_offer_tab_enabled" to false)) }
    post("v2/creators/{urlName}/menu_display_settings/bulk_update") { r ->
        val u = s.ownPage(r, "urlName")
        val likes = (r.json["menu_display_settings"] as? List<*>)?.mapNotNull { it as? Map<*, *> }?.firstOrNull { it["kind"] == "likes" }
        (r.arg("is_creator_likes_tab_enabled") ?: likes?.get("enabled")?.toString())?.let { u.menuLikes = it == "true" }
        null
    }
    put("v2/creators/{urlName}/custom_menus/rss_store") { r -> s.ownPage(r, "urlName"); null }
    get("v2/creators/{urlName}/pickup_contents") { r -> val u = s.creator(r, "urlName"); data(mapOf("magazine" to s.magazines.values.firstOrNull { it.userId == u.id }?.let { s.magazineJson(it, r.me) })) }
    get("v2/creators/{urlname}/custom_links") { r -> s.creator(r); data(emptyList<Any>()) }
    get("v2/creators/{urlname}/circle") { r -> val u = s.creator(r); data(s.circles.firstOrNull { it.userId == u.id }?.let { s.circleJson(it, r.me) } ?: throw Fail(404, "not_found", "No membership")) }
    post("v3/users/{key}/following") { r ->
        val u = s.userOf(r); val me = r.user
        if (u.id == me.id) throw Fail(400, "invalid_params", "You can't follow yourself")
        s.checkBlocked(u, me)
        me.following.add(u.id)
        data(mapOf("follower_id" to me.id, "id" to s.nextId(), "blocked" to false, "followable_type" to "User", "followable_id" to u.id, "follower_type" to "User"))
    }
    delete("v3/users/{key}/following") { r -> r.user.following.remove(s.userOf(r).id); r.user.superFollowing.remove(s.userOf(r).id); null }
    for (kind in listOf("followings", "followers")) get("v3/users/{key}/$kind") { r ->
        val u = s.userOf(r)
        val list = if (kind == "followings") u.following.mapNotNull { s.users[it] } else s.users.values.filter { u.id in it.following }
        val (items, last, next) = pageOf(list.filter { !it.withdrawn }, r.int("page", 1), 20)
        data(mapOf("users" to items.map { s.userJson(it, r.me) }, "is_last_page" to last, "next_page" to next, "total_count" to list.size))
    }
    get("v3/users/super_user_follows/{key}") { r ->
        val u = s.userOf(r)
        data(mapOf("status" to when (u.id) { in r.user.superFollowing -> "super_followed"; in r.user.following -> "not_super_followed"; else -> "not_followed" }))
    }
    post("v3/users/super_user_follows") { r ->
        val u = s.userOf(r)
        if (u.id !in r.user.following) throw Fail(400, "invalid_params", "Follow this creator first")
        r.user.superFollowing.add(u.id); null
    }
    delete("v3/users/super_user_follows/{key}") { r -> r.user.superFollowing.remove(s.userOf(r).id); null }
    post("v1/blocks/{user_id}") { r ->
        val u = s.users[r.need("user_id").toLong()] ?: throw Fail(404, "not_found", "User not found")
        r.user.blocked.add(u.id); r.user.following.remove(u.id); u.following.remove(r.user.id)
        data(mapOf("is_blocking" to true))
    }
    delete("v1/blocks/{user_id}") { r -> r.user.blocked.remove(r.need("user_id").toLong()); data(mapOf("is_blocking" to false)) }
    for (path in listOf("v3/violations", "v3/timeline/violations", "v2/feedback_reports", "v2/objection_claims")) post(path) { r ->
        s.reports.add(mapOf("path" to path, "reporter" to (r.me?.id ?: r.guest?.id)) + r.form.mapValues { it.value.last() } + r.json.mapKeys { it.key.toString() }); null
    }
    post("v1/action_logs", open = true) { r -> s.actionLogs.add(r.form.mapValues { it.value.last() } + r.json.mapKeys { it.key.toString() }); null }
    delete("v2/feedback_reports") { r -> s.reports.removeIf { it["path"] == "v2/feedback_reports" && it["reporter"] == r.user.id && it["reportable_id"] == r.arg("reportable_id") }; null }
    post("v2/stats/share_history") { r -> r.user.shares.add(mapOf("id" to r.need("id").toLong(), "provider" to r.arg("provider"), "created_at" to now())); null }
    get("v1/stats/pv") { r ->
        val mine = s.published().filter { it.userId == r.user.id }
        data(mapOf("filter" to (r.arg("filter") ?: "all"), "last_page" to true, "total_pv" to mine.sumOf { it.readCount }, "total_like" to mine.sumOf { it.likes.size },
            "total_comment" to mine.sumOf { n -> s.comments.values.count { it.noteId == n.id } }, "last_calculate_at" to now(),
            "note_stats" to mine.map { n -> mapOf("id" to n.id, "key" to n.key, "name" to n.name, "type" to n.type, "status" to n.status, "read_count" to n.readCount,
                "like_count" to n.likes.size, "comment_count" to s.comments.values.count { it.noteId == n.id }) }))
    }
    get("v3/users/badges/continuous_post_counts") { r ->
        val dates = s.published().filter { it.userId == r.user.id }.map { java.time.LocalDate.parse(it.publishAt!!.take(10)) }.toSet()
        fun streak(step: (java.time.LocalDate) -> java.time.LocalDate, unit: (java.time.LocalDate) -> Any): Map<String, Any?> {
            val units = dates.map(unit).toSet()
            var d = java.time.LocalDate.now(); var n = 0
            while (unit(d) in units) { n++; d = step(d) }
            return mapOf("count" to n, "end_time" to java.time.LocalDate.now().toString())
        }
        data(mapOf("has_ever_published_note" to dates.isNotEmpty(), "continuous_post_exists" to (java.time.LocalDate.now() in dates),
            "daily" to streak({ it.minusDays(1) }) { it }, "weekly" to streak({ it.minusWeeks(1) }) { it.year * 100 + it.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR) },
            "monthly" to streak({ it.minusMonths(1) }) { it.year * 100 + it.monthValue }))
    }
    post("v3/device_tokens/generate_token") { r -> r.user.deviceTokens.add(r.need("device_token")); null }
    post("v3/device_tokens/deactivate") { r -> r.user.deviceTokens.remove(r.need("device_token")); null }
    put("v1/push_notification/conversions") { r ->
        s.pushConversions.add(mapOf("key" to r.need("key"), "user_id" to (r.me?.id?.toString() ?: r.arg("user_id"))))
        println("stub: push conversion ${s.pushConversions.last()}"); null
    }

    post("v2/user_interests") { r -> r.user.interests.clear(); r.user.interests.addAll((r.arg("categories") ?: "").split(",").filter { it.isNotBlank() }); null }
    get("v2/current_user/interested_categories") { r -> data(r.user.interests.map { mapOf("name" to it.replaceFirstChar(Char::titlecase), "eng_name" to it, "key" to it) }) }
    post("v2/user_appeal_messages/add") { r ->
        val u = r.user
        val kind = r.arg("kind") ?: r.arg("type") ?: throw Fail(400, "invalid_params", "kind is required")
        u.appeals[kind] = (r.json["support_box_appeal_texts"] as? List<*>)?.mapNotNull { (it as? Map<*, *>)?.get("text")?.toString() }
            ?: listOf(r.arg("text") ?: r.arg("message") ?: ""); null
    }
    post("v2/creators/{urlname}/custom_menus/{menu}") { r ->
        val u = s.ownPage(r)
        u.customMenus[r.need("menu")] = r.need("note_id").toLong(); null
    }
    delete("v2/creators/{urlname}/custom_menus/{menu}") { r -> s.ownPage(r).customMenus.remove(r.arg("menu")); null }
    post("v2/creators/{urlname}/pinned_contents") { r ->
        val u = s.ownPage(r)
        val id = r.need("content_id").toLong()
        if (s.notes[id]?.userId != u.id && s.magazines[id]?.userId != u.id) throw Fail(404, "not_found", "Content not found")
        u.pinned.add(id); null
    }
    delete("v2/creators/{urlname}/pinned_contents/{id}") { r -> s.ownPage(r).pinned.remove(r.need("id").toLong()); null }
    get("v2/creators/{url_name}/content_reviews") { r ->
        val u = s.creator(r, "url_name")
        val (items, last, next) = pageOf(s.published().filter { u.id in it.likes && it.userId != u.id }, r.int("page", 1), r.int("per", 9))
        data(mapOf("notes" to items.map { s.noteJson(it, r.me) }, "is_last_page" to last, "next_page" to next, "total_count" to items.size))
    }
    get("v2/content_reviews") { r ->
        val n = s.notes[r.need("contentable_id").toLong()] ?: throw Fail(404, "not_found", "Note not found")
        val (items, last, next) = pageOf(n.likes.mapNotNull { s.users[it] }, r.int("page", 1), 20)
        data(mapOf("contents" to items.map { s.userJson(it, r.me) }, "total_count" to n.likes.size, "is_last_page" to last, "next_page" to next))
    }
    for (kind in listOf("notes", "users")) post("v2/stock_photo_images/block/$kind") { r ->
        val image = r.need("image_id").toLong()
        r.user.stockPhotoBlocks.add(image to (r.arg("note_id") ?: r.arg("user_id"))!!.toLong())
        println("stub: stock photo $image blocked in $kind ${r.user.stockPhotoBlocks.last().second}"); null
    }
    get("v2/images") { r ->
        val all = s.photos.values.filter { if (r.bool("shared")) it.shared else it.userId == r.user.id }
            .filter { p -> r.arg("query").isNullOrBlank() || p.description.contains(r.arg("query")!!) }.reversed()
        val (items, last, _) = pageOf(all, r.int("page", 1), r.int("size", 20))
        data(mapOf("contents" to items.map { s.photoJson(it, r.me) }, "is_last_page" to last, "total_count" to all.size))
    }
    post("v2/image_upload/stock_photo_images") { r ->
        val (type, bytes) = r.files["file"] ?: r.files.values.firstOrNull() ?: throw Fail(400, "invalid_params", "No file")
        val key = newKey("img"); s.files[key] = type to bytes
        val p = Photo(s.nextId(), r.user.id, key); p.description = r.arg("description") ?: ""; p.shared = true
        s.photos[p.id] = p
        data(s.photoJson(p, r.me))
    }
    put("v2/image_upload/stock_photo_images/{stock_photo_image_id}") { r ->
        val p = s.photos[r.need("stock_photo_image_id").toLong()]?.takeIf { it.userId == r.user.id } ?: throw Fail(404, "not_found", "Image not found")
        r.arg("description")?.let { p.description = it }
        r.arg("is_shared")?.let { p.shared = it == "true" }
        r.list("keywords")?.let { p.keywords.clear(); p.keywords.addAll(it) }
        data(mapOf("contents" to listOf(s.photoJson(p, r.me))))
    }
    delete("v2/stock_photo_images/{stock_photo_image_id}") { r ->
        s.photos.remove(s.photos[r.need("stock_photo_image_id").toLong()]?.takeIf { it.userId == r.user.id }?.id ?: throw Fail(404, "not_found", "Image not found")); null
    }
    get("v1/oauth/connections") { r -> data(mapOf("authentications" to r.user.oauth.map { mapOf("provider" to it.key, "nickname" to it.value, "email" to it.value, "is_active" to true) })) }
    get("v3/current_user/oauth_connections") { r -> data(mapOf("oauth_connections" to r.user.oauth.map { mapOf("provider" to it.key, "is_active" to true,
        "extra_fields" to mapOf("name" to it.value, "nickname" to it.value, "is_reconnection_needed" to false, "posting_permission_flag" to true)) })) }
    delete("v1/oauth/connections/{provider}") { r -> r.user.oauth.remove(r.arg("provider")) ?: throw Fail(404, "not_found", "Not connected"); null }
    // X's OAuth 1.0a steps (twitter4j's OAuth URLs point here): a request token; X's consent page, where the user names
    // the X account (screen_name) and gets the verifier the app's callback carries; that account's access token.
    post("oauth/request_token", true) { _ -> val t = newKey("rt"); FormBody("oauth_token=$t&oauth_token_secret=${t}s&oauth_callback_confirmed=true") }
    get("oauth/authorize") { r -> val v = newKey("v"); s.xConsents[v] = r.arg("screen_name") ?: "x_user"; FormBody("oauth_token=${r.need("oauth_token")}&oauth_verifier=$v") }
    // Unlike X's access-token endpoint, this handler checks no OAuth signature, consumer key or
    // request token. The verifier alone, taken once from xConsents, picks the screen_name, and a
    // missing or reused verifier gives 401.
    post("oauth/access_token", true) { r ->
        val name = s.xConsents.remove(r.need("oauth_verifier")) ?: throw Fail(401, "auth", "Invalid verifier")
        // The access token is x- followed by the screen name, which app_social_callback reads back
        // as the account. user_id is the name's hashCode kept to its low 24 bits, so it stays the
        // same for a given name but is not the numeric id X assigns to an account.
        FormBody("oauth_token=x-$name&oauth_token_secret=${newKey("xs")}&user_id=${name.hashCode().toLong() and 0xffffff}&screen_name=$name")
    }
    post("v1/sessions/app_social_callback", true) { r ->
        val provider = r.need("provider"); val token = r.need("provider_access_token")
        // an X access token ("x-<name>") or a Google ID token ("google-<email>") names its account
        val social = listOf("x-", "google-").firstOrNull { token.startsWith(it) }?.let { token.removePrefix(it) } ?: (provider + ":" + token.takeLast(8))
        val me = r.me
        val owner = s.users.values.firstOrNull { it.oauth[provider] == social && !it.withdrawn }
        when {
            me != null -> {
                if (owner != null && owner !== me) throw Fail(400, "auth", "This account is linked to another note user")
                me.oauth[provider] = social; data(mapOf("status" to "connected"))
            }
            owner != null -> data(mapOf("status" to "login") + s.userJson(owner, owner) + s.issue(owner.id, null) + mapOf("user" to s.userJson(owner, owner)))
            else -> { val key = newKey("soc"); s.socialKeys[key] = provider to social; data(mapOf("status" to "sign_up", "social_register_key" to key, "provider" to provider)) }
        }
    }
    put("v3/current_user/preset_user_image/{key}") { r ->
        val preset = s.presets.firstOrNull { it == r.arg("key") } ?: throw Fail(404, "not_found", "No such preset")
        r.user.imageUrl = s.baseUrl + "files/preset-" + preset; null
    }
    get("v3/preset_user_images") { _ -> data(mapOf("presets" to s.presets.map { mapOf("key" to it, "title" to it, "image_url" to s.baseUrl + "files/preset-" + it) })) }
    get("v3/preset_reaction_images") { r -> data(mapOf("images" to s.presets.map { mapOf("key" to it, "kind" to r.arg("kind"), "image_url" to s.baseUrl + "files/preset-" + it, "title" to it) })) }
    post("v3/discount_campaigns/{key}/achieve") { r ->
        val n = s.note(r.arg("note_key")) ?: s.note(r.arg("key")) ?: throw Fail(404, "not_found", "Campaign not found")
        r.user.discounts.add(n.id); null
    }

    // --- magazines
    get("v1/magazines/having_the_note") { r -> val n = s.noteOf(r); data(mapOf("magazines" to s.magazines.values.filter { n.id in it.notes }.map { s.magazineJson(it, r.me) }, "last_page" to true)) }
    get("v1/magazines/{magazine_key}") { r -> data(s.magazineJson(s.magazineOf(r, "magazine_key"), r.me)) }
    post("v1/magazines/{magazine_key}/followers") { r -> s.magazineOf(r, "magazine_key").followers.add(r.user.id); data(mapOf("status" to "followed")) }
    delete("v1/magazines/{magazine_key}/followers") { r -> s.magazineOf(r, "magazine_key").followers.remove(r.user.id); null }
    fun mags(r: Req, list: List<M>) = pageOf(list, r.int("page", 1), 20).let { (items, last, next) ->
        data(mapOf("magazines" to items.map { s.magazineJson(it, r.me) }, "last_page" to last, "next_page" to next))
    }
    get("v1/my/magazines") { r ->
        val me = r.user
        val note = r.arg("note_key")?.let { s.note(it) }
        mags(r, s.magazines.values.filter { (it.userId == me.id || (r.bool("includes_editable") && me.id in it.editors)) && (note == null || note.id !in it.notes) })
    }
    get("v1/my/magazines/followings") { r -> mags(r, s.magazines.values.filter { r.user.id in it.followers }) }
    get("v1/my/magazines/editable") { r -> mags(r, s.magazines.values.filter { it.userId == r.user.id || r.user.id in it.editors }) }
    get("v1/my/magazines/readable") { r -> mags(r, s.magazines.values.filter { it.price == 0 || it.userId == r.user.id || it.id in r.user.purchasedMagazines }) }
    fun editMagazine(r: Req, m: M): Map<String, Any?> {
        r.arg("name")?.let { if (it.isBlank() || it.length > 50) throw Fail(400, "invalid_params", "The magazine name needs 1 to 50 characters"); m.name = it }
        r.arg("description")?.let { m.description = it }
        r.arg("status")?.let { m.status = it }
        m.price = r.int("price", m.price)
        r.arg("magazine_cover_key")?.let { m.coverKey = it }
        return data(s.magazineJson(m, r.me))
    }
    post("v1/my/magazines") { r -> val m = M(s.nextId(), r.user.id, r.need("name")); s.magazines[m.id] = m; editMagazine(r, m) }
    delete("v1/my/magazines/{key}") { r -> val m = s.magazineOf(r, "key"); if (m.userId != r.user.id) throw Fail(403, "forbidden", "Not your magazine"); s.magazines.remove(m.id); null }
    fun ourMagazine(r: Req, name: String) = s.magazineOf(r, name).takeIf { it.userId == r.user.id || r.user.id in it.editors } ?: throw Fail(403, "forbidden", "Not your magazine")
    put("v1/our/magazines/{key}") { r -> editMagazine(r, ourMagazine(r, "key")) }
    get("v1/our/magazines/{key}/editors/auth") { r ->
        val m = ourMagazine(r, "key")
        data(mapOf("editor_role" to if (m.userId == r.user.id) "owner" else "editor", "magazine" to s.magazineJson(m, r.me) + mapOf("message" to m.description,
            "cover" to mapOf("key" to m.coverKey, "url" to m.coverKey?.let { s.baseUrl + "files/" + it })))) }
    get("v1/our/magazines/{magazine_key}/notes") { r -> data(ourMagazine(r, "magazine_key").notes.mapNotNull { s.notes[it] }.map { s.noteJson(it, r.me) }) }
    put("v1/our/magazines/{magazine_key}/notes/{note_key}") { r ->
        val m = ourMagazine(r, "magazine_key"); val n = s.noteOf(r)
        if (n.id !in m.notes) m.notes.add(0, n.id)
        data(mapOf("status" to "added"))
    }
    delete("v1/our/magazines/{magazine_key}/notes/{note_key}") { r -> ourMagazine(r, "magazine_key").notes.remove(s.noteOf(r).id); data(mapOf("status" to "deleted")) }
    put("v2/magazines/{magazine_key}/arrangement") { r ->
        val m = ourMagazine(r, "magazine_key")
        val keys = (r.json["note_keys"] as? List<*>)?.map { it.toString() } ?: r.list("note_keys") ?: emptyList()
        val ids = keys.mapNotNull { s.note(it)?.id }.filter { it in m.notes }
        m.notes.removeAll(ids); m.notes.addAll(0, ids); null
    }
    put("v1/image_upload/magazine_cover/delete") { r -> ourMagazine(r, "magazine_key").coverKey = null; null }
    get("v2/magazines/{magazine_key}/editors") { r -> val m = s.magazineOf(r, "magazine_key"); data(mapOf("editors" to (listOf(m.userId) + m.editors).mapNotNull { s.users[it] }.map { s.userJson(it, r.me) }, "is_last_page" to true)) }
    get("v1/layout/magazine/{key}") { r ->
        val m = s.magazineOf(r, "key")
        data(mapOf("magazine_layout" to s.magazineJson(m, r.me) + mapOf("is_my_magazine" to (r.me?.id == m.userId), "is_editable" to (r.me?.id == m.userId || r.me?.id in m.editors),
            "editors" to m.editors.mapNotNull { s.users[it] }.map { s.userJson(it, r.me) }, "archive_note_counters" to archiveJson(m.notes.mapNotNull { s.notes[it]?.publishAt }, "counters"), "category_note_counters" to emptyList<Any>())))
    }
    get("v1/layout/magazine/{key}/section") { r ->
        val m = s.magazineOf(r, "key")
        val (items, last, next) = pageOf(m.notes.mapNotNull { s.notes[it] }.filter { n -> r.arg("ym").let { it == null || n.publishAt?.startsWith(it.take(4) + "-" + it.drop(4).take(2)) == true } }, r.int("page", 1), 10)
        data(mapOf("section" to mapOf("contents" to items.map { s.noteJson(it, r.me) }, "is_last_page" to last, "next_page" to next)))
    }

    // --- memberships
    get("v3/memberships/circle_permissions") { r ->
        val n = s.own(r, "note_key")
        data(s.circles.filter { it.userId == r.user.id }.map { s.permissionJson(it, n) })
    }
    post("v3/memberships/circle_permissions") { r -> val n = s.own(r, "note_key"); s.circles.filter { it.userId == r.user.id && (it.planKey == r.arg("key") || it.key == r.arg("key")) }.forEach { if (it.planKey == r.arg("key")) it.planNoteKeys.add(n.key) else it.noteKeys.add(n.key) }; null }
    put("v3/memberships/circle_permissions") { r ->
        val n = s.own(r, "note_key")
        val plans = (r.json["circle_plan_keys"] as? List<*>)?.map { it.toString() } ?: r.list("circle_plan_keys") ?: emptyList()
        s.circles.filter { it.userId == r.user.id }.forEach { c ->
            if (c.planKey in plans) c.planNoteKeys.add(n.key) else c.planNoteKeys.remove(n.key)
            if (c.key in plans) c.noteKeys.add(n.key) else c.noteKeys.remove(n.key)
        }
        data(s.circles.filter { it.userId == r.user.id }.map { s.permissionJson(it, n) })
    }
    delete("v3/memberships/circle_permissions") { r -> val n = s.own(r, "note_key"); s.circles.filter { it.userId == r.user.id }.forEach { it.noteKeys.remove(n.key); it.planNoteKeys.remove(n.key) }; null }
    fun board(r: Req) = s.circles.firstOrNull { it.boardKey == r.arg("boardKey") } ?: throw Fail(404, "not_found", "Board not found")
    fun post(c: Circle, key: String?) = c.posts.firstOrNull { it.key == key } ?: throw Fail(404, "not_found", "Post not found")
    get("v2/boards/{boardKey}/posts/{postKey}") { r ->
        val c = board(r)
        if (r.me?.id != c.userId && r.me?.id !in c.members) throw Fail(403, "forbidden", "Members only")
        data(s.postJson(c, post(c, r.arg("postKey")), r.me))
    }
    get("v3/board_posts/{key}/likes") { r ->
        val p = s.circles.flatMap { it.posts }.firstOrNull { it.key == r.arg("key") } ?: throw Fail(404, "not_found", "Post not found")
        val (items, last, next) = pageOf(p.likes.mapNotNull { s.users[it] }, r.int("page", 1), 20)
        paged(mapOf("likes" to items.map { mapOf("user" to s.userJson(it, r.me)) }), last, next)
    }
    fun ownBoard(r: Req) = board(r).takeIf { it.userId == r.user.id } ?: throw Fail(403, "forbidden", "Owner only")
    post("v3/memberships/boards/{boardKey}/pinned_posts") { r -> val c = ownBoard(r); c.pinned.add(post(c, r.arg("post_key")).key); null }
    delete("v3/memberships/boards/{boardKey}/pinned_posts/{postKey}") { r -> ownBoard(r).pinned.remove(r.arg("postKey")); null }

    // --- points and purchases
    get("v3/points/balance") { r -> data(mapOf("point_balance" to balance(r.me ?: r.guest ?: throw Fail(401, "invalid_token", "Login required")))) }
    get("v3/points/balance_summary") { r ->
        val u = r.me ?: r.guest ?: throw Fail(401, "invalid_token", "Login required")
        data(mapOf("point_balance_summary" to balance(u) + mapOf("reserved" to 0, "free_details" to listOf(mapOf("point" to u.freePoints, "expiration_date" to null)))))
    }
    get("v3/points/transactions") { r ->
        val u = r.me ?: r.guest ?: throw Fail(401, "invalid_token", "Login required")
        val (items, last, next) = pageOf(u.pointLog.reversed(), r.int("page", 1), r.int("per", 20))
        paged(mapOf("point_transactions" to items, "point_balance" to balance(u)), last, next)
    }
    get("v3/points/products") { _ -> data(PRODUCTS.map { (id, p) -> mapOf("product_id" to id, "point" to p, "additional_point" to p / 10, "price" to p, "description" to "$p points") }) }
    post("v3/points/purchase/google") { r ->
        val product = PRODUCTS.keys.firstOrNull { r.need("receipt").contains(it) } ?: throw Fail(400, "invalid_receipt", "Unknown product")
        // Google Play signs purchase data so that it can be verified with the app's public key,
        // but this stub only requires the signature to be non-blank. The product is the first
        // PRODUCTS key found anywhere in the receipt text, and a receipt naming none of them gives
        // 400.
        if (r.need("signature").isBlank()) throw Fail(400, "invalid_receipt", "Missing signature")
        var guestTokens: Map<String, Any?>? = null
        val u = r.me ?: r.guest ?: U(s.nextId(), "", "", "", "Guest").also { s.guests[it.id] = it; guestTokens = s.issue(null, it.id) }
        val p = PRODUCTS.getValue(product)
        u.paidPoints += p; u.freePoints += p / 10
        u.pointLog.add(mapOf("name" to "Point charge", "description" to product, "point" to p + p / 10, "created_at" to now()))
        data(mapOf("point_balance" to balance(u), "guest_access_token" to guestTokens))
    }
    post("v3/points/rewards/calculate") { r ->
        val price = r.int("price", s.note(r.arg("note_key"))?.price ?: 0)
        data(mapOf("reward_point" to price / 100, "point_consumption_detail" to balance(r.me ?: r.guest)))
    }
    post("v3/purchase/note/{noteKey}") { r ->
        val n = s.noteOf(r, "noteKey"); val u = r.me ?: r.guest ?: throw Fail(401, "invalid_token", "Login required")
        if (n.price == 0 || n.id in u.purchased || n.userId == u.id) throw Fail(400, "invalid_params", "This note can't be bought")
        val price = if (r.arg("discount_campaign_key") != null && n.id in u.discounts) minOf(r.int("price", n.price), n.price) else n.price
        if (u.paidPoints + u.freePoints < price) throw Fail(400, "insufficient_points", "Not enough points")
        val fromFree = minOf(u.freePoints, price); u.freePoints -= fromFree; u.paidPoints -= price - fromFree
        u.purchased.add(n.id)
        u.pointLog.add(mapOf("name" to "Purchase", "description" to n.name, "point" to -price, "created_at" to now()))
        val reward = price / 100; u.freePoints += reward
        data(mapOf("reward_point" to reward, "point_balance" to balance(u), "note_key" to n.key))
    }

    // --- uploads
    fun upload(r: Req, prefix: String): Map<String, Any?> {
        val (type, bytes) = r.files["file"] ?: r.files.values.firstOrNull() ?: throw Fail(400, "invalid_params", "No file")
        if (bytes.isEmpty()) throw Fail(400, "invalid_params", "The file is empty")
        val key = newKey(prefix); s.files[key] = type to bytes
        return data(mapOf("id" to s.nextId(), "image_id" to key, "key" to key, "url" to s.baseUrl + "files/" + key, "size" to bytes.size.toLong()))
    }
    post("v2/images") { r -> r.user; upload(r, "img") }
    post("v1/image_upload/{image_type}") { r -> r.me ?: r.user; upload(r, "img") }
    post("{env}/image_upload/{image_type}") { r -> r.user; upload(r, "img") }
    post("v1/file_upload/audio") { r -> r.user; upload(r, "aud") }
    delete("v2/images/{key}") { r -> r.user; s.files.remove(r.arg("key")) ?: throw Fail(404, "not_found", "Image not found"); null }
}

private val PRODUCTS = linkedMapOf("note_point_500" to 500, "note_point_1000" to 1000, "note_point_3000" to 3000)

/** The SMS code the stand-in "sends": the last six digits of the phone number. */
fun smsCode(phone: String?) = phone?.takeLast(6)
