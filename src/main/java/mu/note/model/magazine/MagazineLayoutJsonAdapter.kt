/*
 * Converts between JSON objects with snake_case names and MagazineLayout values, one field at a
 * time. The Moshi instance passed in supplies one delegate adapter per value type when this
 * adapter is built. Each delegate serves every property of its type, in both directions. fromJson
 * matches each incoming name against a fixed options table and stores the decoded value in a local
 * slot. It builds the object only after the whole JSON object has been read. toJson writes the
 * same names in the same order. Only key is required; every other property may be absent or null.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain

/**
 * JsonAdapter for [MagazineLayout].
 */
@StabilityInferred(parameters = 0)
class MagazineLayoutJsonAdapter (
    moshi: Moshi
) : JsonAdapter<MagazineLayout>() {

    /**
     * A name's position in this table is its branch number in fromJson. Inserting or reordering a
     * name shifts every later index, and fromJson must be changed to match. The names must also
     * match those written by toJson, or a written value will not read back.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "key",
        "name",
        "description",
        "price",
        "status",
        "cover",
        "cover_rectangle",
        "cover_landscape",
        "cover_landscape_sp",
        "cover_key",
        "is_following",
        "selected",
        "tweet_text",
        "is_purchased",
        "is_active",
        "is_subscribable",
        "is_jointly_managed",
        "is_my_magazine",
        "editors",
        "is_editable",
        "is_subscribed",
        "is_canceled",
        "is_oneshot_subscribe_magazine",
        "is_official",
        "user",
        "follower_count",
        "note_count",
        "purchase_count",
        "subscriber_count",
        "reserved_price",
        "custom_domain",
        "menus",
        "archive_note_counters",
        "category_note_counters",
    )
    /**
     * The third argument only labels Moshi's error messages with a property name. This Long
     * adapter serves id alone.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id",
    )
    /**
     * Non-null String adapter used only for key. If it yields null, fromJson throws instead of
     * storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key",
    )
    /**
     * Shared by the nine nullable String properties, from name and description through the five
     * cover fields to tweet_text. The "name" argument only labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name",
    )
    /**
     * Shared by price, reserved_price and the four count fields, six nullable Int properties in
     * all.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "price",
    )
    /**
     * Shared by all twelve nullable Boolean properties, including selected. The "isFollowing"
     * argument is only an error label.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isFollowing",
    )
    /**
     * Built as a parameterized List<User> type, so each element is read and written with Moshi's
     * User adapter. The list itself may be null.
     */
    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, User::class.java),
        emptySet(),
        "editorList",
    )
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(
        User::class.java,
        emptySet(),
        "user",
    )
    private val nullableCustomDomainAdapter: JsonAdapter<CustomDomain?> = moshi.adapter(
        CustomDomain::class.java,
        emptySet(),
        "customDomain",
    )
    private val nullableListOfMagazineMenuAdapter: JsonAdapter<List<MagazineMenu>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MagazineMenu::class.java),
        emptySet(),
        "menuList",
    )
    private val nullableListOfArchiveNoteCounterAdapter: JsonAdapter<List<ArchiveNoteCounter>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ArchiveNoteCounter::class.java),
        emptySet(),
        "archiveNoteCounters",
    )
    private val nullableListOfCategoryNoteCounterAdapter: JsonAdapter<List<CategoryNoteCounter>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryNoteCounter::class.java),
        emptySet(),
        "categoryNoteCounters",
    )

    /**
     * Reads one JSON object in a single pass. Each known name's value is decoded into its slot,
     * unknown names are skipped, and the layout is built after endObject. A name that appears
     * twice keeps its last value, because each branch just overwrites its slot. For example,
     * {"key":"k1","price":500,"extra":1} gives key "k1", price 500 and every other property null.
     */
    override fun fromJson(reader: JsonReader): MagazineLayout {
        // Every slot starts null, and that is also the final value of any property whose name
        // never appears.
        var id: Long? = null
        var key: String? = null
        var name: String? = null
        var description: String? = null
        var price: Int? = null
        var status: String? = null
        var cover: String? = null
        var coverRectangle: String? = null
        var coverLandscape: String? = null
        var coverLandscapeSp: String? = null
        var coverKey: String? = null
        var isFollowing: Boolean? = null
        var selected: Boolean? = null
        var tweetText: String? = null
        var isPurchased: Boolean? = null
        var isActive: Boolean? = null
        var isSubscribable: Boolean? = null
        var isJointlyManaged: Boolean? = null
        var isMyMagazine: Boolean? = null
        var editors: List<User>? = null
        var isEditable: Boolean? = null
        var isSubscribed: Boolean? = null
        var isCanceled: Boolean? = null
        var isOneshotSubscribeMagazine: Boolean? = null
        var isOfficial: Boolean? = null
        var user: User? = null
        var followerCount: Int? = null
        var noteCount: Int? = null
        var purchaseCount: Int? = null
        var subscriberCount: Int? = null
        var reservedPrice: Int? = null
        var customDomain: CustomDomain? = null
        var menus: List<MagazineMenu>? = null
        var archiveNoteCounters: List<ArchiveNoteCounter>? = null
        var categoryNoteCounters: List<CategoryNoteCounter>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the next name. For a name not in the table
            // it returns -1 and leaves the name unconsumed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipping only the name would leave its value to be
                    // read as the next name.
                    reader.skipValue()
                }

                0 -> id = nullableLongAdapter.fromJson(reader)
                // A null for key is rejected here with a JsonDataException that names the property
                // and reader path, before the missing-property check after the loop.
                1 -> key = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("key", "key", reader)

                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> price = nullableIntAdapter.fromJson(reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> cover = nullableStringAdapter.fromJson(reader)
                7 -> coverRectangle = nullableStringAdapter.fromJson(reader)
                8 -> coverLandscape = nullableStringAdapter.fromJson(reader)
                9 -> coverLandscapeSp = nullableStringAdapter.fromJson(reader)
                10 -> coverKey = nullableStringAdapter.fromJson(reader)
                11 -> isFollowing = nullableBooleanAdapter.fromJson(reader)
                // The JSON name "selected" feeds the isSelected constructor parameter. Likewise
                // editors feeds editorList and menus feeds menuList.
                12 -> selected = nullableBooleanAdapter.fromJson(reader)
                13 -> tweetText = nullableStringAdapter.fromJson(reader)
                14 -> isPurchased = nullableBooleanAdapter.fromJson(reader)
                15 -> isActive = nullableBooleanAdapter.fromJson(reader)
                16 -> isSubscribable = nullableBooleanAdapter.fromJson(reader)
                17 -> isJointlyManaged = nullableBooleanAdapter.fromJson(reader)
                18 -> isMyMagazine = nullableBooleanAdapter.fromJson(reader)
                19 -> editors = nullableListOfUserAdapter.fromJson(reader)
                20 -> isEditable = nullableBooleanAdapter.fromJson(reader)
                21 -> isSubscribed = nullableBooleanAdapter.fromJson(reader)
                22 -> isCanceled = nullableBooleanAdapter.fromJson(reader)
                23 -> isOneshotSubscribeMagazine = nullableBooleanAdapter.fromJson(reader)
                24 -> isOfficial = nullableBooleanAdapter.fromJson(reader)
                25 -> user = nullableUserAdapter.fromJson(reader)
                26 -> followerCount = nullableIntAdapter.fromJson(reader)
                27 -> noteCount = nullableIntAdapter.fromJson(reader)
                28 -> purchaseCount = nullableIntAdapter.fromJson(reader)
                29 -> subscriberCount = nullableIntAdapter.fromJson(reader)
                30 -> reservedPrice = nullableIntAdapter.fromJson(reader)
                31 -> customDomain = nullableCustomDomainAdapter.fromJson(reader)
                32 -> menus = nullableListOfMagazineMenuAdapter.fromJson(reader)
                33 -> archiveNoteCounters = nullableListOfArchiveNoteCounterAdapter.fromJson(reader)
                34 -> categoryNoteCounters = nullableListOfCategoryNoteCounterAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, so an enclosing adapter's reader is positioned after this
        // object.
        reader.endObject()
        // Construction waits until the whole object has been read. If key never appeared, a
        // missing-property JsonDataException is thrown. A null key cannot get this far, because
        // the index 1 branch already rejected it.
        return MagazineLayout(
            id = id,
            key = key ?: throw Util.missingProperty("key", "key", reader),
            name = name,
            description = description,
            price = price,
            status = status,
            cover = cover,
            coverRectangle = coverRectangle,
            coverLandscape = coverLandscape,
            coverLandscapeSp = coverLandscapeSp,
            coverKey = coverKey,
            isFollowing = isFollowing,
            isSelected = selected,
            tweetText = tweetText,
            isPurchased = isPurchased,
            isActive = isActive,
            isSubscribable = isSubscribable,
            isJointlyManaged = isJointlyManaged,
            isMyMagazine = isMyMagazine,
            editorList = editors,
            isEditable = isEditable,
            isSubscribed = isSubscribed,
            isCanceled = isCanceled,
            isOneshotSubscribeMagazine = isOneshotSubscribeMagazine,
            isOfficial = isOfficial,
            user = user,
            followerCount = followerCount,
            noteCount = noteCount,
            purchaseCount = purchaseCount,
            subscriberCount = subscriberCount,
            reservedPrice = reservedPrice,
            customDomain = customDomain,
            menuList = menus,
            archiveNoteCounters = archiveNoteCounters,
            categoryNoteCounters = categoryNoteCounters,
        )
    }

    /**
     * Writes all 35 names in the options-table order, each through the delegate that reads it, so
     * the output parses back through fromJson. Null properties are passed to the delegates as
     * null. Whether those pairs appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value: MagazineLayout?) {
        if (value == null) {
            // Only the top-level value must be non-null; null properties inside it are handled by
            // the nullable delegates.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value.price)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value.cover)
        writer.name("cover_rectangle")
        nullableStringAdapter.toJson(writer, value.coverRectangle)
        writer.name("cover_landscape")
        nullableStringAdapter.toJson(writer, value.coverLandscape)
        writer.name("cover_landscape_sp")
        nullableStringAdapter.toJson(writer, value.coverLandscapeSp)
        writer.name("cover_key")
        nullableStringAdapter.toJson(writer, value.coverKey)
        writer.name("is_following")
        nullableBooleanAdapter.toJson(writer, value.isFollowing)
        // isSelected is written under "selected" so that fromJson reads it back at index 12.
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, value.isSelected)
        writer.name("tweet_text")
        nullableStringAdapter.toJson(writer, value.tweetText)
        writer.name("is_purchased")
        nullableBooleanAdapter.toJson(writer, value.isPurchased)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.name("is_subscribable")
        nullableBooleanAdapter.toJson(writer, value.isSubscribable)
        writer.name("is_jointly_managed")
        nullableBooleanAdapter.toJson(writer, value.isJointlyManaged)
        writer.name("is_my_magazine")
        nullableBooleanAdapter.toJson(writer, value.isMyMagazine)
        writer.name("editors")
        nullableListOfUserAdapter.toJson(writer, value.editorList)
        writer.name("is_editable")
        nullableBooleanAdapter.toJson(writer, value.isEditable)
        writer.name("is_subscribed")
        nullableBooleanAdapter.toJson(writer, value.isSubscribed)
        writer.name("is_canceled")
        nullableBooleanAdapter.toJson(writer, value.isCanceled)
        writer.name("is_oneshot_subscribe_magazine")
        nullableBooleanAdapter.toJson(writer, value.isOneshotSubscribeMagazine)
        writer.name("is_official")
        nullableBooleanAdapter.toJson(writer, value.isOfficial)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.name("follower_count")
        nullableIntAdapter.toJson(writer, value.followerCount)
        writer.name("note_count")
        nullableIntAdapter.toJson(writer, value.noteCount)
        writer.name("purchase_count")
        nullableIntAdapter.toJson(writer, value.purchaseCount)
        writer.name("subscriber_count")
        nullableIntAdapter.toJson(writer, value.subscriberCount)
        writer.name("reserved_price")
        nullableIntAdapter.toJson(writer, value.reservedPrice)
        writer.name("custom_domain")
        nullableCustomDomainAdapter.toJson(writer, value.customDomain)
        writer.name("menus")
        nullableListOfMagazineMenuAdapter.toJson(writer, value.menuList)
        writer.name("archive_note_counters")
        nullableListOfArchiveNoteCounterAdapter.toJson(writer, value.archiveNoteCounters)
        writer.name("category_note_counters")
        nullableListOfCategoryNoteCounterAdapter.toJson(writer, value.categoryNoteCounters)
        writer.endObject()
    }

    /**
     * 36 is the exact length: 21 characters of "GeneratedJsonAdapter(", 14 of "MagazineLayout" and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("MagazineLayout").append(')')
    }
}
