// Stand-in for the note platform's data behind api.note.com (see NoteStub.kt): users, tokens, notes,
// comments, likes, follows, magazines, hashtags, contests, memberships and points, held in memory.
package notestub

import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

// Times as the API writes them, seconds always (OffsetDateTime.toString() drops zero seconds)
val timeFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
fun now(): String = OffsetDateTime.now(ZoneOffset.ofHours(9)).truncatedTo(ChronoUnit.SECONDS).format(timeFormat)
fun newKey(prefix: String) = prefix + UUID.randomUUID().toString().replace("-", "").take(12)

class U(val id: Long, var urlname: String, var email: String, var password: String, var nickname: String) {
    val key = newKey("u")
    var profile = ""
    var imageUrl: String? = null
    var headerUrl: String? = null
    var emailConfirmed = true
    var tmpPassword = false // signed up through X or Google: the password was made up until the user sets one
    var verified = false
    var phone: String? = null
    var mfaPendingCode: String? = null
    var showFollowCount = true
    var menuLikes = true
    val createdAt = now()
    val following = linkedSetOf<Long>()
    val superFollowing = linkedSetOf<Long>()
    val blocked = linkedSetOf<Long>()
    val settings = linkedMapOf("TwitterAccountVisibilitySetting" to true, "PromotionAllowSetting" to true, "PurchaseGuestAllowSetting" to true,
        "OthersRelatedNoteEnableSetting" to true, "DefaultCommentOffSetting" to false, "NoteComponentOffSetting" to false)
    val notices = linkedMapOf("like" to true, "comment" to true, "follow" to true, "magazine" to true, "newsletter" to false)
    val mailNotices = linkedMapOf("like" to false, "comment" to true, "follow" to false, "magazine" to false, "newsletter" to false)
    val searches = mutableListOf<String>()
    val readNotes = mutableListOf<Long>()
    val purchased = linkedSetOf<Long>()
    val purchasedMagazines = linkedSetOf<Long>()
    val socialLinks = linkedMapOf<String, String>()
    val appeals = linkedMapOf<String, List<String>>() // thank-you messages by reaction kind
    var paidPoints = 0
    var freePoints = 0
    val pointLog = mutableListOf<Map<String, Any?>>()
    val shares = mutableListOf<Map<String, Any?>>()
    var withdrawn = false
    val interests = mutableListOf<String>()
    val customMenus = linkedMapOf<String, Long>()
    val pinned = linkedSetOf<Long>()
    val stockPhotoBlocks = mutableListOf<Pair<Long, Long>>()
    val oauth = linkedMapOf<String, String>()
    val discounts = linkedSetOf<Long>()
    val deviceTokens = linkedSetOf<String>()
}

class Photo(val id: Long, val userId: Long, val key: String) {
    var description = ""
    var shared = false
    val keywords = mutableListOf<String>()
}

class N(val id: Long, val userId: Long, var type: String, val key: String = newKey("n")) {
    var draft: N? = null // a published note's newer draft, kept apart from what is published
    var name = ""
    var body = ""
    var description = ""
    var status = "draft"
    var price = 0
    var externalUrl: String? = null
    var audioKey: String? = null
    var artist = ""
    var downloadable = false
    var r18 = false // judged adult by the note team; its author may object
    var eyecatch: String? = null
    var stockPhotoId: Long? = null // another creator's shared photo used as the eyecatch
    val pictures = mutableListOf<String>()
    val hashtags = mutableListOf<String>()
    val likes = linkedSetOf<Long>()
    var readCount = 0
    var publishAt: String? = null
    var createdAt = now()
    var updatedAt = now()
}

class C(val id: Long, val noteId: Long, val userId: Long, var text: String) {
    val key = newKey("c")
    val likes = linkedSetOf<Long>()
    val createdAt = now()
    var edited = false
}

class M(val id: Long, val userId: Long, var name: String) {
    val key = newKey("m")
    var description = ""
    var price = 0
    var status = "public"
    var coverKey: String? = null
    val notes = mutableListOf<Long>()
    val followers = linkedSetOf<Long>()
    val editors = linkedSetOf<Long>()
    val createdAt = now()
}

class Contest(val id: Long, val name: String, val hashtag: String, val state: String, val openAt: String, val closeAt: String, val category: String = "contest", val sponsor: String? = null)

class Circle(val id: Long, val userId: Long, val name: String) {
    val key = newKey("cir")
    val boardKey = newKey("b")
    val planKey = newKey("p")
    val members = linkedSetOf<Long>()
    val noteKeys = linkedSetOf<String>() // notes shown to the whole circle (its "Everyone" row)
    val planNoteKeys = linkedSetOf<String>() // notes shown to the plan's members
    val posts = mutableListOf<Post>()
    val pinned = linkedSetOf<String>()
}

class Post(val userId: Long, var title: String, var body: String) {
    val key = newKey("bp")
    val likes = linkedSetOf<Long>()
    val createdAt = now()
}

class Session(val userId: Long?, val guestId: Long?, var expiresAt: Long)

class Store(var tokenTtlSeconds: Long = 3600) {
    var baseUrl = "http://127.0.0.1/"
    private var seq = 1000L
    fun nextId() = ++seq
    val users = linkedMapOf<Long, U>()
    val guests = linkedMapOf<Long, U>()
    val notes = linkedMapOf<Long, N>()
    val comments = linkedMapOf<Long, C>()
    val magazines = linkedMapOf<Long, M>()
    val contests = mutableListOf<Contest>()
    val circles = mutableListOf<Circle>()
    val tagIds = linkedMapOf<String, Long>()
    val access = hashMapOf<String, Session>()
    val refresh = hashMapOf<String, Session>()
    val files = hashMapOf<String, Pair<String, ByteArray>>()
    val presets = listOf("cat", "dog", "bird", "flower")
    val photos = linkedMapOf<Long, Photo>()
    val socialKeys = hashMapOf<String, Pair<String, String>>()
    val xConsents = hashMapOf<String, String>() // an X consent's verifier → the X account
    val mfaRequests = hashMapOf<String, Long>()
    val mfaLogins = hashMapOf<String, Long>()
    val previewTokens = hashMapOf<String, Long>()
    val reports = mutableListOf<Map<String, Any?>>()
    val pushConversions = mutableListOf<Map<String, Any?>>()
    val actionLogs = mutableListOf<Map<String, Any?>>()

    fun userByUrl(urlname: String?) = users.values.firstOrNull { it.urlname == urlname && !it.withdrawn }
    fun userByKey(key: String?) = users.values.firstOrNull { (it.key == key || it.urlname == key) && !it.withdrawn }
    fun note(key: String?) = notes.values.firstOrNull { it.key == key || it.id.toString() == key }
    fun magazine(key: String?) = magazines.values.firstOrNull { it.key == key }
    fun comment(key: String?) = comments.values.firstOrNull { it.key == key }
    fun published() = notes.values.filter { it.status == "published" && users[it.userId]?.withdrawn == false }.reversed()
    fun tagId(name: String) = tagIds.getOrPut(tagName(name)) { nextId() }
    fun tagName(name: String) = if (name.startsWith("#")) name else "#$name"

    /** Issues an access token (expiring after tokenTtlSeconds) and a refresh token for a user or a guest. */
    fun issue(userId: Long?, guestId: Long?): Map<String, Any?> {
        val s = Session(userId, guestId, System.currentTimeMillis() + tokenTtlSeconds * 1000)
        val a = "at_" + UUID.randomUUID(); val r = "rt_" + UUID.randomUUID()
        access[a] = s; refresh[r] = s
        return mapOf("access_token" to a, "refresh_token" to r, "expires_in" to tokenTtlSeconds.toString())
    }

    /** Makes every access token issued so far expired, as the server's clock would. */
    fun expireAccessTokens() = access.values.forEach { it.expiresAt = 0 }

    fun session(token: String?): Session? = access[token]?.takeIf { it.expiresAt > System.currentTimeMillis() }

    fun addUser(urlname: String, email: String, password: String, nickname: String): U {
        val u = U(nextId(), urlname, email, password, nickname)
        users[u.id] = u
        u.freePoints = 100
        u.pointLog.add(mapOf("name" to "Welcome points", "description" to "Points for joining", "point" to 100, "campaign_name" to "welcome", "created_at" to now()))
        return u
    }

    fun addNote(u: U, type: String, name: String, body: String, status: String = "published", price: Int = 0, tags: List<String> = emptyList()): N {
        val n = N(nextId(), u.id, type)
        n.name = name; n.body = body; n.price = price
        tags.forEach { n.hashtags.add(tagName(it)); tagId(it) }
        setStatus(n, status)
        notes[n.id] = n
        return n
    }

    fun setStatus(n: N, status: String) {
        n.status = status
        if (status == "published" && n.publishAt == null) n.publishAt = now()
        n.updatedAt = now()
    }

    fun seed(): Store {
        val aoi = addUser("aoi", "aoi@example.com", "password1", "Aoi")
        aoi.profile = "Writes about coffee and towns."
        aoi.oauth["google"] = "aoi@gmail.example"; aoi.oauth["twitter"] = "aoi_x" // linked accounts to unlink
        val ken = addUser("ken", "ken@example.com", "password2", "Ken")
        ken.profile = "Photos and short talks."
        val mio = addUser("mio", "mio@example.com", "password3", "Mio")
        mio.profile = "Sound and movie notes."
        mio.paidPoints = 500 // bought earlier, so one seeded reader can buy a paid note with points
        mio.pointLog.add(mapOf("name" to "Point charge", "description" to "note_point_500", "point" to 500, "created_at" to now()))
        ken.following.add(aoi.id); mio.following.add(aoi.id); aoi.following.add(ken.id)
        listOf(aoi, ken, mio).forEach { it.interests.addAll(listOf("photo", "music")) }
        val n1 = addNote(aoi, "TextNote", "Morning coffee", "<p>A cup of coffee before the town wakes up.</p>", tags = listOf("coffee", "essay"))
        val n2 = addNote(aoi, "TextNote", "Paid guide to quiet cafes", "<p>Ten quiet cafes and why they stay quiet.</p>", price = 300, tags = listOf("coffee"))
        addNote(aoi, "TextNote", "Draft about tea", "<p>Not finished yet.</p>", status = "draft")
        val n3 = addNote(ken, "ImageNote", "River at dusk", "", tags = listOf("photo"))
        n3.description = "The river just after sunset."
        val png = "image/png" to java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
        files["seed-river.png"] = png
        presets.forEach { files["preset-$it"] = png }
        n3.pictures.add(baseUrl + "files/seed-river.png")
        for ((file, text) in listOf("seed-river.png" to "River at dusk", "seed-bridge.png" to "Old stone bridge")) { // Ken's shared photos
            files[file] = png
            val id = nextId()
            photos[id] = Photo(id, ken.id, file).apply { description = text; shared = true }
        }
        n1.stockPhotoId = photos.keys.last() // Aoi's eyecatch is Ken's shared photo
        addNote(ken, "TalkNote", "", "Walking home in the rain.", tags = listOf("essay"))
        val n4 = addNote(mio, "SoundNote", "Rain loop", "", tags = listOf("music"))
        n4.description = "Two minutes of rain."
        val n5 = addNote(mio, "MovieNote", "Harbour timelapse", "", tags = listOf("photo"))
        n5.externalUrl = "https://www.youtube.com/watch?v=aqz-KE-bpKQ"
        n1.likes.addAll(listOf(ken.id, mio.id)); n3.likes.add(aoi.id)
        val c = C(nextId(), n1.id, ken.id, "Lovely start to the day.")
        comments[c.id] = c
        c.likes.add(aoi.id)
        val m = M(nextId(), aoi.id, "Coffee notes")
        m.description = "Everything about coffee."
        m.notes.addAll(listOf(n1.id, n2.id)); m.followers.add(ken.id)
        magazines[m.id] = m
        val paid = M(nextId(), aoi.id, "Cafe letters").apply { price = 500; description = "A letter from a cafe each month." } // bought by Ken
        magazines[paid.id] = paid; ken.purchasedMagazines.add(paid.id)
        val closeAt = OffsetDateTime.now(ZoneOffset.ofHours(9)).plusDays(30).truncatedTo(ChronoUnit.SECONDS).format(timeFormat)
        contests.add(Contest(nextId(), "Photo of the season", tagName("photo"), "opened", now(), closeAt))
        contests.add(Contest(nextId(), "Essay prize", tagName("essay"), "closed", "2026-01-01T00:00:00+09:00", "2026-02-01T00:00:00+09:00", sponsor = "River Books"))
        val circle = Circle(nextId(), aoi.id, "Aoi's coffee club")
        circle.members.add(ken.id); circle.noteKeys.add(n2.key)
        circle.posts.add(Post(aoi.id, "Welcome", "Say hello to the club."))
        circles.add(circle)
        listOf("the station", "the market", "the old bridge", "the library", "the river path", "the night bus")
            .forEach { addNote(aoi, "TextNote", "Town walk: $it", "<p>A short walk to $it.</p>", tags = listOf("town")) }
        notes.values.first { it.name == "Town walk: the market" }.r18 = true
        return this
    }
}
