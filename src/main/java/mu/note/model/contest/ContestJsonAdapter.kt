/*
 * Converts a Contest to and from a JSON object, delegating each property to a Moshi adapter looked
 * up once in the constructor and reused for every call. fromJson accepts members in any order,
 * maps each known name to its index in options, collects values in locals, skips unknown names,
 * and builds the Contest only after the closing brace. toJson writes all nineteen keys in the
 * order of options, using the same keys fromJson expects.
 */
package mu.note.model.contest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import mu.note.model.creator.User
import mu.note.model.hashTag.HashTag
import mu.note.model.note.Note

class ContestJsonAdapter(moshi: Moshi) : JsonAdapter<Contest>() {

    /**
     * A name's position here is the case number selectName returns, so "id" gives 0 and
     * "related_top_notes" gives 18; adding or reordering names shifts the cases in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "note", "name", "hashtag", "state", "category", "categories", "message", "banner_image", "color", "theme_color", "text_color", "sponsor", "open_at", "close_at", "is_force_following_enabled", "related_user", "related_note_title", "related_top_notes")

    /**
     * Primitive long matches the non-null id, and together with the ?: throw in fromJson a JSON
     * null id never reaches a Contest.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableNoteAdapter: JsonAdapter<Note?> =
            moshi.adapter(Note::class.java, emptySet(), "note")

    /**
     * This is the same String lookup as nullableStringAdapter, so the non-null rule for name is
     * enforced only by the ?: throw checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableHashTagAdapter: JsonAdapter<HashTag?> =
            moshi.adapter(HashTag::class.java, emptySet(), "hashTag")

    /**
     * Reused for all eleven optional string properties, from state to relatedNoteTitle; open_at
     * and close_at stay unparsed strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "state")

    /**
     * A JSON null categories array stays null rather than becoming empty; category is a separate
     * single string.
     */
    private val nullableListOfContestCategoryResponseAdapter: JsonAdapter<List<ContestCategoryResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ContestCategoryResponse::class.java), emptySet(), "categories")

    /**
     * Boxed Boolean, so an absent or null is_force_following_enabled stays null rather than false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isForceFollowingEnabled")

    private val nullableUserAdapter: JsonAdapter<User?> =
            moshi.adapter(User::class.java, emptySet(), "relatedUser")

    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java), emptySet(), "relationTopNoteList")

    /**
     * A repeated name keeps its last value, and an explicit null on an optional property
     * overwrites an earlier one.
     */
    override fun fromJson(reader: JsonReader): Contest {
        var id: Long? = null
        var note: Note? = null
        var name: String? = null
        var hashTag: HashTag? = null
        var state: String? = null
        var category: String? = null
        var categories: List<ContestCategoryResponse>? = null
        var message: String? = null
        var bannerImage: String? = null
        var color: String? = null
        var themeColor: String? = null
        var textColor: String? = null
        var sponsor: String? = null
        var openAt: String? = null
        var closeAt: String? = null
        var isForceFollowingEnabled: Boolean? = null
        var relatedUser: User? = null
        var relatedNoteTitle: String? = null
        var relationTopNoteList: List<Note>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For instance, "banner_image" yields 8 and fills bannerImage, while "bannerImage"
            // matches nothing, yields -1 and is skipped.
            when (reader.selectName(options)) {
                // A present id that decodes to null is rejected here, before the rest of the
                // object is read.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> note = nullableNoteAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> hashTag = nullableHashTagAdapter.fromJson(reader)
                4 -> state = nullableStringAdapter.fromJson(reader)
                5 -> category = nullableStringAdapter.fromJson(reader)
                6 -> categories = nullableListOfContestCategoryResponseAdapter.fromJson(reader)
                7 -> message = nullableStringAdapter.fromJson(reader)
                8 -> bannerImage = nullableStringAdapter.fromJson(reader)
                9 -> color = nullableStringAdapter.fromJson(reader)
                10 -> themeColor = nullableStringAdapter.fromJson(reader)
                11 -> textColor = nullableStringAdapter.fromJson(reader)
                12 -> sponsor = nullableStringAdapter.fromJson(reader)
                13 -> openAt = nullableStringAdapter.fromJson(reader)
                14 -> closeAt = nullableStringAdapter.fromJson(reader)
                15 -> isForceFollowingEnabled = nullableBooleanAdapter.fromJson(reader)
                16 -> relatedUser = nullableUserAdapter.fromJson(reader)
                17 -> relatedNoteTitle = nullableStringAdapter.fromJson(reader)
                18 -> relationTopNoteList = nullableListOfNoteAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must come first;
                    // skipValue then drops the whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id and name have no defaults: if either never appeared, missingProperty throws, so each
        // Contest carries both, while the other properties keep null when absent.
        return Contest(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                note = note,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                hashTag = hashTag,
                state = state,
                category = category,
                categories = categories,
                message = message,
                bannerImage = bannerImage,
                color = color,
                themeColor = themeColor,
                textColor = textColor,
                sponsor = sponsor,
                openAt = openAt,
                closeAt = closeAt,
                isForceFollowingEnabled = isForceFollowingEnabled,
                relatedUser = relatedUser,
                relatedNoteTitle = relatedNoteTitle,
                relationTopNoteList = relationTopNoteList
        )
    }

    /**
     * Null properties are still passed to their adapters; whether a null member shows up in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Contest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("note")
        nullableNoteAdapter.toJson(writer, value_.note)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        // Lowercase "hashtag" matches options index 3, unlike the property name hashTag.
        writer.name("hashtag")
        nullableHashTagAdapter.toJson(writer, value_.hashTag)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("categories")
        nullableListOfContestCategoryResponseAdapter.toJson(writer, value_.categories)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("banner_image")
        nullableStringAdapter.toJson(writer, value_.bannerImage)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("theme_color")
        nullableStringAdapter.toJson(writer, value_.themeColor)
        writer.name("text_color")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("sponsor")
        nullableStringAdapter.toJson(writer, value_.sponsor)
        writer.name("open_at")
        nullableStringAdapter.toJson(writer, value_.openAt)
        writer.name("close_at")
        nullableStringAdapter.toJson(writer, value_.closeAt)
        writer.name("is_force_following_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isForceFollowingEnabled)
        writer.name("related_user")
        nullableUserAdapter.toJson(writer, value_.relatedUser)
        writer.name("related_note_title")
        nullableStringAdapter.toJson(writer, value_.relatedNoteTitle)
        // Key related_top_notes, which fromJson maps back to relationTopNoteList.
        writer.name("related_top_notes")
        nullableListOfNoteAdapter.toJson(writer, value_.relationTopNoteList)
        writer.endObject()
    }

    /**
     * 29 is the exact length: 21 for "GeneratedJsonAdapter(", 7 for Contest and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Contest").append(')')
    }
}
