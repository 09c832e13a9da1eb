/*
 * Converts between JSON objects and Magazine instances with Moshi, reading and writing 38 named
 * keys. The options table fixes the key order. fromJson matches each incoming name against that
 * table, decodes the value with one of the per-type child adapters built from the passed Moshi,
 * and records both the value and a flag that the key was seen. Only after the whole object is
 * consumed does it build a Magazine with its no-argument constructor and copy in the flagged
 * values, so keys absent from the JSON leave Magazine's own defaults in place. toJson walks the
 * same keys in the same order and hands each value to the same child adapters.
 */
package mu.note.model.magazine

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain

/**
 * The Moshi instance is used only while the fields below are initialised, to look up each child
 * adapter once. All of this class's own fields are vals assigned at construction, so one instance
 * can serve repeated reads and writes.
 */
@Suppress("unused", "unchecked_cast")
@StabilityInferred(parameters = 0)
class MagazineJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Magazine>() {

    /**
     * The index order here is the contract with the when branches in fromJson. selectName returns
     * the position of the matched key, so "id" is 0 and "categoryNoteCounters" is 37. Inserting or
     * reordering an entry shifts every later branch onto the wrong property. Most keys are
     * snake_case, but "subscriberCount", "archiveNoteCounters" and "categoryNoteCounters" are
     * camelCase and must match the incoming JSON exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "key",
        "name",
        "description",
        "message",
        "status",
        "created_at",
        "user",
        "editors",
        "cover",
        "cover_key",
        "cover_rectangle",
        "cover_landscape",
        "cover_landscape_sp",
        "price",
        "note_count",
        "follower_count",
        "purchase_count",
        "selected",
        "tweet_text",
        "subscriberCount",
        "editors_count",
        "is_oneshot_subscribe_magazine",
        "reserved_price",
        "is_my_magazine",
        "is_author",
        "is_active",
        "is_following",
        "is_purchased",
        "is_canceled",
        "is_subscribable",
        "is_subscribed",
        "is_jointly_managed",
        "is_editable",
        "is_official",
        "custom_domain",
        "archiveNoteCounters",
        "categoryNoteCounters"
    )

    /**
     * javaObjectType asks Moshi for the boxed Long adapter rather than the primitive one, so a
     * JSON null decodes to a Kotlin null instead of failing. The same reasoning applies to the Int
     * and Boolean adapters below.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "id"
    )
    /**
     * One String adapter serves every string key: key, name, description, message, status,
     * created_at, the five cover keys and tweet_text. The "key" label passed in is just the first
     * of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key"
    )
    private val nullableUserAdapter: JsonAdapter<User?> = moshi.adapter(
        User::class.java,
        emptySet(),
        "user"
    )
    /**
     * The list type is built with Types.newParameterizedType because List<User> loses its element
     * type at runtime. Without it, Moshi could not know to decode each element as a User. This
     * adapter is used for the "editors" key, which maps to the editorList property.
     */
    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, User::class.java),
        emptySet(),
        "editorList"
    )
    /**
     * Shared by every integer key: price, note_count, follower_count, purchase_count,
     * subscriberCount, editors_count and reserved_price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "price"
    )
    /**
     * Shared by all boolean keys, from "selected" (mapped to isSelected) through the is_* flags.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isSelected"
    )
    private val nullableCustomDomainAdapter: JsonAdapter<CustomDomain?> = moshi.adapter(
        CustomDomain::class.java,
        emptySet(),
        "customDomain"
    )
    /**
     * Like the editors list, the two counter lists need parameterized types so each array element
     * is decoded as ArchiveNoteCounter or CategoryNoteCounter respectively.
     */
    private val nullableListOfArchiveNoteCounterAdapter: JsonAdapter<List<ArchiveNoteCounter>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ArchiveNoteCounter::class.java),
        emptySet(),
        "archiveNoteCounters"
    )
    private val nullableListOfCategoryNoteCounterAdapter: JsonAdapter<List<CategoryNoteCounter>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryNoteCounter::class.java),
        emptySet(),
        "categoryNoteCounters"
    )

    /**
     * Reads one JSON object and always returns a new Magazine, never null. If the next token is
     * not an object, beginObject fails before any field is read.
     */
    override fun fromJson(reader: JsonReader): Magazine {
        // Decoded values are held in locals and assigned only after endObject. As a result, a
        // failure partway through the object leaves no half-filled Magazine behind.
        var idField: Long? = null
        var keyField: String? = null
        var nameField: String? = null
        var descriptionField: String? = null
        var messageField: String? = null
        var statusField: String? = null
        var createdAtField: String? = null
        var userField: User? = null
        var editorListField: List<User>? = null
        var coverField: String? = null
        var coverKeyField: String? = null
        var coverRectangleField: String? = null
        var coverLandscapeField: String? = null
        var coverLandscapeSpField: String? = null
        var priceField: Int? = null
        var noteCountField: Int? = null
        var followerCountField: Int? = null
        var purchaseCountField: Int? = null
        var isSelectedField: Boolean? = null
        var tweetTextField: String? = null
        var subscriberCountField: Int? = null
        var editorCountField: Int? = null
        var isOneshotSubscribeMagazineField: Boolean? = null
        var reservedPriceField: Int? = null
        var isMyMagazineField: Boolean? = null
        var isAuthorField: Boolean? = null
        var isActiveField: Boolean? = null
        var isFollowingField: Boolean? = null
        var isPurchasedField: Boolean? = null
        var isCanceledField: Boolean? = null
        var isSubscribableField: Boolean? = null
        var isSubscribedField: Boolean? = null
        var isJointlyManagedField: Boolean? = null
        var isEditableField: Boolean? = null
        var isOfficialField: Boolean? = null
        var customDomainField: CustomDomain? = null
        var archiveNoteCountersField: List<ArchiveNoteCounter>? = null
        var categoryNoteCountersField: List<CategoryNoteCounter>? = null

        // Each flag separates a key that was absent from one that was present with null. For
        // {"price": null}, priceIsSet becomes true and price is overwritten with null. For {}, the
        // flag stays false and Magazine keeps whatever its constructor set for price.
        var idIsSet = false
        var keyIsSet = false
        var nameIsSet = false
        var descriptionIsSet = false
        var messageIsSet = false
        var statusIsSet = false
        var createdAtIsSet = false
        var userIsSet = false
        var editorListIsSet = false
        var coverIsSet = false
        var coverKeyIsSet = false
        var coverRectangleIsSet = false
        var coverLandscapeIsSet = false
        var coverLandscapeSpIsSet = false
        var priceIsSet = false
        var noteCountIsSet = false
        var followerCountIsSet = false
        var purchaseCountIsSet = false
        var isSelectedIsSet = false
        var tweetTextIsSet = false
        var subscriberCountIsSet = false
        var editorCountIsSet = false
        var isOneshotSubscribeMagazineIsSet = false
        var reservedPriceIsSet = false
        var isMyMagazineIsSet = false
        var isAuthorIsSet = false
        var isActiveIsSet = false
        var isFollowingIsSet = false
        var isPurchasedIsSet = false
        var isCanceledIsSet = false
        var isSubscribableIsSet = false
        var isSubscribedIsSet = false
        var isJointlyManagedIsSet = false
        var isEditableIsSet = false
        var isOfficialIsSet = false
        var customDomainIsSet = false
        var archiveNoteCountersIsSet = false
        var categoryNoteCountersIsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the name against options and returns its index, or -1 when the
            // name is not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed. skipName drops the unknown key and skipValue drops
                    // its whole value, including any nested object or array, so the next loop turn
                    // starts at a name again.
                    reader.skipValue()
                }

                0 -> {
                    // If the same key appears twice, each occurrence reassigns the local, so the
                    // last value in the document wins.
                    idField = nullableLongAdapter.fromJson(reader)
                    idIsSet = true
                }

                1 -> {
                    keyField = nullableStringAdapter.fromJson(reader)
                    keyIsSet = true
                }

                2 -> {
                    nameField = nullableStringAdapter.fromJson(reader)
                    nameIsSet = true
                }

                3 -> {
                    descriptionField = nullableStringAdapter.fromJson(reader)
                    descriptionIsSet = true
                }

                4 -> {
                    messageField = nullableStringAdapter.fromJson(reader)
                    messageIsSet = true
                }

                5 -> {
                    statusField = nullableStringAdapter.fromJson(reader)
                    statusIsSet = true
                }

                6 -> {
                    createdAtField = nullableStringAdapter.fromJson(reader)
                    createdAtIsSet = true
                }

                7 -> {
                    userField = nullableUserAdapter.fromJson(reader)
                    userIsSet = true
                }

                8 -> {
                    // The JSON key "editors" feeds the editorList property. The same mismatch is
                    // repeated in toJson, and both must change together.
                    editorListField = nullableListOfUserAdapter.fromJson(reader)
                    editorListIsSet = true
                }

                9 -> {
                    coverField = nullableStringAdapter.fromJson(reader)
                    coverIsSet = true
                }

                10 -> {
                    coverKeyField = nullableStringAdapter.fromJson(reader)
                    coverKeyIsSet = true
                }

                11 -> {
                    coverRectangleField = nullableStringAdapter.fromJson(reader)
                    coverRectangleIsSet = true
                }

                12 -> {
                    coverLandscapeField = nullableStringAdapter.fromJson(reader)
                    coverLandscapeIsSet = true
                }

                13 -> {
                    coverLandscapeSpField = nullableStringAdapter.fromJson(reader)
                    coverLandscapeSpIsSet = true
                }

                14 -> {
                    priceField = nullableIntAdapter.fromJson(reader)
                    priceIsSet = true
                }

                15 -> {
                    noteCountField = nullableIntAdapter.fromJson(reader)
                    noteCountIsSet = true
                }

                16 -> {
                    followerCountField = nullableIntAdapter.fromJson(reader)
                    followerCountIsSet = true
                }

                17 -> {
                    purchaseCountField = nullableIntAdapter.fromJson(reader)
                    purchaseCountIsSet = true
                }

                18 -> {
                    // The JSON key "selected" maps to the isSelected property, unlike the is_*
                    // keys that follow.
                    isSelectedField = nullableBooleanAdapter.fromJson(reader)
                    isSelectedIsSet = true
                }

                19 -> {
                    tweetTextField = nullableStringAdapter.fromJson(reader)
                    tweetTextIsSet = true
                }

                20 -> {
                    subscriberCountField = nullableIntAdapter.fromJson(reader)
                    subscriberCountIsSet = true
                }

                21 -> {
                    // "editors_count" maps to editorCount and is read independently of the editors
                    // list; nothing here checks that the count and the list size agree.
                    editorCountField = nullableIntAdapter.fromJson(reader)
                    editorCountIsSet = true
                }

                22 -> {
                    isOneshotSubscribeMagazineField = nullableBooleanAdapter.fromJson(reader)
                    isOneshotSubscribeMagazineIsSet = true
                }

                23 -> {
                    reservedPriceField = nullableIntAdapter.fromJson(reader)
                    reservedPriceIsSet = true
                }

                24 -> {
                    isMyMagazineField = nullableBooleanAdapter.fromJson(reader)
                    isMyMagazineIsSet = true
                }

                25 -> {
                    isAuthorField = nullableBooleanAdapter.fromJson(reader)
                    isAuthorIsSet = true
                }

                26 -> {
                    isActiveField = nullableBooleanAdapter.fromJson(reader)
                    isActiveIsSet = true
                }

                27 -> {
                    isFollowingField = nullableBooleanAdapter.fromJson(reader)
                    isFollowingIsSet = true
                }

                28 -> {
                    isPurchasedField = nullableBooleanAdapter.fromJson(reader)
                    isPurchasedIsSet = true
                }

                29 -> {
                    isCanceledField = nullableBooleanAdapter.fromJson(reader)
                    isCanceledIsSet = true
                }

                30 -> {
                    isSubscribableField = nullableBooleanAdapter.fromJson(reader)
                    isSubscribableIsSet = true
                }

                31 -> {
                    isSubscribedField = nullableBooleanAdapter.fromJson(reader)
                    isSubscribedIsSet = true
                }

                32 -> {
                    isJointlyManagedField = nullableBooleanAdapter.fromJson(reader)
                    isJointlyManagedIsSet = true
                }

                33 -> {
                    isEditableField = nullableBooleanAdapter.fromJson(reader)
                    isEditableIsSet = true
                }

                34 -> {
                    isOfficialField = nullableBooleanAdapter.fromJson(reader)
                    isOfficialIsSet = true
                }

                35 -> {
                    customDomainField = nullableCustomDomainAdapter.fromJson(reader)
                    customDomainIsSet = true
                }

                36 -> {
                    archiveNoteCountersField = nullableListOfArchiveNoteCounterAdapter.fromJson(reader)
                    archiveNoteCountersIsSet = true
                }

                37 -> {
                    categoryNoteCountersField = nullableListOfCategoryNoteCounterAdapter.fromJson(reader)
                    categoryNoteCountersIsSet = true
                }
            }
        }

        // Consumes the closing brace. The object must be fully ended so that a caller reading an
        // enclosing array or object stays in step.
        reader.endObject()


        // Magazine is created through its no-argument constructor and filled by property setters,
        // so every property assigned below must be a mutable var on Magazine.
        return Magazine().apply {
            // This pattern repeats for all 38 properties: assign only when the key was present,
            // otherwise keep the constructor default.
            if (idIsSet) {
                id = idField
            }
            if (keyIsSet) {
                key = keyField
            }
            if (nameIsSet) {
                name = nameField
            }
            if (descriptionIsSet) {
                description = descriptionField
            }
            if (messageIsSet) {
                message = messageField
            }
            if (statusIsSet) {
                status = statusField
            }
            if (createdAtIsSet) {
                createdAt = createdAtField
            }
            if (userIsSet) {
                user = userField
            }
            if (editorListIsSet) {
                editorList = editorListField
            }
            if (coverIsSet) {
                cover = coverField
            }
            if (coverKeyIsSet) {
                coverKey = coverKeyField
            }
            if (coverRectangleIsSet) {
                coverRectangle = coverRectangleField
            }
            if (coverLandscapeIsSet) {
                coverLandscape = coverLandscapeField
            }
            if (coverLandscapeSpIsSet) {
                coverLandscapeSp = coverLandscapeSpField
            }
            if (priceIsSet) {
                price = priceField
            }
            if (noteCountIsSet) {
                noteCount = noteCountField
            }
            if (followerCountIsSet) {
                followerCount = followerCountField
            }
            if (purchaseCountIsSet) {
                purchaseCount = purchaseCountField
            }
            if (isSelectedIsSet) {
                isSelected = isSelectedField
            }
            if (tweetTextIsSet) {
                tweetText = tweetTextField
            }
            if (subscriberCountIsSet) {
                subscriberCount = subscriberCountField
            }
            if (editorCountIsSet) {
                editorCount = editorCountField
            }
            if (isOneshotSubscribeMagazineIsSet) {
                isOneshotSubscribeMagazine = isOneshotSubscribeMagazineField
            }
            if (reservedPriceIsSet) {
                reservedPrice = reservedPriceField
            }
            if (isMyMagazineIsSet) {
                isMyMagazine = isMyMagazineField
            }
            if (isAuthorIsSet) {
                isAuthor = isAuthorField
            }
            if (isActiveIsSet) {
                isActive = isActiveField
            }
            if (isFollowingIsSet) {
                isFollowing = isFollowingField
            }
            if (isPurchasedIsSet) {
                isPurchased = isPurchasedField
            }
            if (isCanceledIsSet) {
                isCanceled = isCanceledField
            }
            if (isSubscribableIsSet) {
                isSubscribable = isSubscribableField
            }
            if (isSubscribedIsSet) {
                isSubscribed = isSubscribedField
            }
            if (isJointlyManagedIsSet) {
                isJointlyManaged = isJointlyManagedField
            }
            if (isEditableIsSet) {
                isEditable = isEditableField
            }
            if (isOfficialIsSet) {
                isOfficial = isOfficialField
            }
            if (customDomainIsSet) {
                customDomain = customDomainField
            }
            if (archiveNoteCountersIsSet) {
                archiveNoteCounters = archiveNoteCountersField
            }
            if (categoryNoteCountersIsSet) {
                categoryNoteCounters = categoryNoteCountersField
            }
        }
    }

    /**
     * Writes all 38 keys in the same order as options, using the same key spellings that fromJson
     * accepts.
     */
    override fun toJson(writer: JsonWriter, value_: Magazine?) {
        // A null Magazine cannot be written as an object here. Callers that need null must use the
        // nullSafe() wrapper, which writes a JSON null instead of calling this method.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Child adapters write a null property as a JSON null. With the writer's serializeNulls
        // off, which is Moshi's default, the writer drops both that name and the null, so a key
        // missing from the output means a null property.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value_.user)
        // Written under "editors" to match the read side, not under the property name editorList.
        writer.name("editors")
        nullableListOfUserAdapter.toJson(writer, value_.editorList)
        writer.name("cover")
        nullableStringAdapter.toJson(writer, value_.cover)
        writer.name("cover_key")
        nullableStringAdapter.toJson(writer, value_.coverKey)
        writer.name("cover_rectangle")
        nullableStringAdapter.toJson(writer, value_.coverRectangle)
        writer.name("cover_landscape")
        nullableStringAdapter.toJson(writer, value_.coverLandscape)
        writer.name("cover_landscape_sp")
        nullableStringAdapter.toJson(writer, value_.coverLandscapeSp)
        writer.name("price")
        nullableIntAdapter.toJson(writer, value_.price)
        writer.name("note_count")
        nullableIntAdapter.toJson(writer, value_.noteCount)
        writer.name("follower_count")
        nullableIntAdapter.toJson(writer, value_.followerCount)
        writer.name("purchase_count")
        nullableIntAdapter.toJson(writer, value_.purchaseCount)
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, value_.isSelected)
        writer.name("tweet_text")
        nullableStringAdapter.toJson(writer, value_.tweetText)
        // This key is camelCase, unlike its snake_case neighbours. It must stay identical to the
        // entry in options for the value to survive a write followed by a read.
        writer.name("subscriberCount")
        nullableIntAdapter.toJson(writer, value_.subscriberCount)
        writer.name("editors_count")
        nullableIntAdapter.toJson(writer, value_.editorCount)
        writer.name("is_oneshot_subscribe_magazine")
        nullableBooleanAdapter.toJson(writer, value_.isOneshotSubscribeMagazine)
        writer.name("reserved_price")
        nullableIntAdapter.toJson(writer, value_.reservedPrice)
        writer.name("is_my_magazine")
        nullableBooleanAdapter.toJson(writer, value_.isMyMagazine)
        writer.name("is_author")
        nullableBooleanAdapter.toJson(writer, value_.isAuthor)
        writer.name("is_active")
        nullableBooleanAdapter.toJson(writer, value_.isActive)
        writer.name("is_following")
        nullableBooleanAdapter.toJson(writer, value_.isFollowing)
        writer.name("is_purchased")
        nullableBooleanAdapter.toJson(writer, value_.isPurchased)
        writer.name("is_canceled")
        nullableBooleanAdapter.toJson(writer, value_.isCanceled)
        writer.name("is_subscribable")
        nullableBooleanAdapter.toJson(writer, value_.isSubscribable)
        writer.name("is_subscribed")
        nullableBooleanAdapter.toJson(writer, value_.isSubscribed)
        writer.name("is_jointly_managed")
        nullableBooleanAdapter.toJson(writer, value_.isJointlyManaged)
        writer.name("is_editable")
        nullableBooleanAdapter.toJson(writer, value_.isEditable)
        writer.name("is_official")
        nullableBooleanAdapter.toJson(writer, value_.isOfficial)
        writer.name("custom_domain")
        nullableCustomDomainAdapter.toJson(writer, value_.customDomain)
        writer.name("archiveNoteCounters")
        nullableListOfArchiveNoteCounterAdapter.toJson(writer, value_.archiveNoteCounters)
        writer.name("categoryNoteCounters")
        nullableListOfCategoryNoteCounterAdapter.toJson(writer, value_.categoryNoteCounters)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the Magazine type, with no per-instance state. The 30 passed to
     * buildString is only the initial builder capacity, which matches the label's length exactly.
     */
    override fun toString(): String {
        return buildString(30) { append("GeneratedJsonAdapter(").append("Magazine").append(')') }
    }
}
