/*
 * Converts one timeline section object between JSON and AllTimelineContentSection. A section holds
 * a type string beside optional notes, users, contests, hashtag pickups, a notice and a content
 * log. fromJson fills whichever of the fifteen keys are present and leaves the rest null. Ten
 * nested adapters are looked up once in the constructor, and types that repeat, like the String
 * used by six keys, share one adapter. toJson writes all fifteen keys back in the options order.
 */
package mu.note.model.timeline

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import mu.note.model.contest.PagerContests
import mu.note.model.creator.User
import mu.note.model.hashTag.PagerTrendPickup
import mu.note.model.note.Note
import mu.note.model.notice.TopPageNotice

class AllTimelineContentSectionJsonAdapter(moshi: Moshi) : JsonAdapter<AllTimelineContentSection>() {

    /**
     * Position in this list is the branch number in fromJson, 0 for type through 14 for hashtags;
     * imageUrl is matched exactly as written, in camel case unlike the other keys.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("type", "is_hashtag", "hashtag_id", "label_name", "notes", "location", "description", "imageUrl", "url", "priority", "top_page_notice", "related_users", "contents", "contests", "hashtags")

    /**
     * Serves type, label_name, location, description, imageUrl and url; the type label only
     * appears in lookup error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Accepts only JSON true, false or null; a string such as "true" or a number fails the parse.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isHashtag")

    /**
     * hashtag_id is read as a Long, so ids beyond the Int range still fit; a fractional number
     * fails.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "hashtagId")

    private val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Note::class.java), emptySet(), "noteList")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")

    /**
     * Like the other class-typed adapters, this one is whatever Moshi resolves for TopPageNotice;
     * this class only routes the value to it.
     */
    private val nullableTopPageNoticeAdapter: JsonAdapter<TopPageNotice?> =
            moshi.adapter(TopPageNotice::class.java, emptySet(), "topPageNotice")

    private val nullableListOfUserAdapter: JsonAdapter<List<User>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, User::class.java), emptySet(), "recommendUserList")

    /**
     * contents is one AllTimelineContentLog object, not a list, unlike notes, related_users,
     * contests and hashtags.
     */
    private val nullableAllTimelineContentLogAdapter: JsonAdapter<AllTimelineContentLog?> =
            moshi.adapter(AllTimelineContentLog::class.java, emptySet(), "contents")

    private val nullableListOfPagerContestsAdapter: JsonAdapter<List<PagerContests>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PagerContests::class.java), emptySet(), "contests")

    private val nullableListOfPagerTrendPickupAdapter: JsonAdapter<List<PagerTrendPickup>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PagerTrendPickup::class.java), emptySet(), "hashTags")

    override fun fromJson(reader: JsonReader): AllTimelineContentSection {
        var type: String? = null
        var isHashtag: Boolean? = null
        var hashtagId: Long? = null
        var labelName: String? = null
        var noteList: List<Note>? = null
        var location: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var url: String? = null
        var priority: Int? = null
        var topPageNotice: TopPageNotice? = null
        var recommendUserList: List<User>? = null
        var contents: AllTimelineContentLog? = null
        var contests: List<PagerContests>? = null
        var hashTags: List<PagerTrendPickup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: a body {"type":"x","notes":[...],"extra":1} hits branch 0, then 4, then -1
            // for extra, giving type "x", a note list and thirteen null fields.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> isHashtag = nullableBooleanAdapter.fromJson(reader)
                2 -> hashtagId = nullableLongAdapter.fromJson(reader)
                3 -> labelName = nullableStringAdapter.fromJson(reader)
                // The JSON key notes fills noteList, so the Kotlin name and the key differ here,
                // as related_users to recommendUserList and hashtags to hashTags do below.
                4 -> noteList = nullableListOfNoteAdapter.fromJson(reader)
                5 -> location = nullableStringAdapter.fromJson(reader)
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> imageUrl = nullableStringAdapter.fromJson(reader)
                8 -> url = nullableStringAdapter.fromJson(reader)
                9 -> priority = nullableIntAdapter.fromJson(reader)
                10 -> topPageNotice = nullableTopPageNoticeAdapter.fromJson(reader)
                11 -> recommendUserList = nullableListOfUserAdapter.fromJson(reader)
                12 -> contents = nullableAllTimelineContentLogAdapter.fromJson(reader)
                13 -> contests = nullableListOfPagerContestsAdapter.fromJson(reader)
                14 -> hashTags = nullableListOfPagerTrendPickupAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has to come first because selectName leaves an unknown name unread;
                    // skipValue then drops the whole value however deeply it nests.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fifteen values go to the constructor by name, so any constructor default is bypassed
        // and a key missing from the JSON arrives as null.
        return AllTimelineContentSection(
                type = type,
                isHashtag = isHashtag,
                hashtagId = hashtagId,
                labelName = labelName,
                noteList = noteList,
                location = location,
                description = description,
                imageUrl = imageUrl,
                url = url,
                priority = priority,
                topPageNotice = topPageNotice,
                recommendUserList = recommendUserList,
                contents = contents,
                contests = contests,
                hashTags = hashTags
        )
    }

    override fun toJson(writer: JsonWriter, value_: AllTimelineContentSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in the options order; with the writer's default settings each null
        // field is omitted, so a section holding only a type writes back as an object with just
        // the type key.
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("is_hashtag")
        nullableBooleanAdapter.toJson(writer, value_.isHashtag)
        writer.name("hashtag_id")
        nullableLongAdapter.toJson(writer, value_.hashtagId)
        writer.name("label_name")
        nullableStringAdapter.toJson(writer, value_.labelName)
        writer.name("notes")
        nullableListOfNoteAdapter.toJson(writer, value_.noteList)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("priority")
        nullableIntAdapter.toJson(writer, value_.priority)
        writer.name("top_page_notice")
        nullableTopPageNoticeAdapter.toJson(writer, value_.topPageNotice)
        writer.name("related_users")
        nullableListOfUserAdapter.toJson(writer, value_.recommendUserList)
        writer.name("contents")
        nullableAllTimelineContentLogAdapter.toJson(writer, value_.contents)
        writer.name("contests")
        nullableListOfPagerContestsAdapter.toJson(writer, value_.contests)
        writer.name("hashtags")
        nullableListOfPagerTrendPickupAdapter.toJson(writer, value_.hashTags)
        writer.endObject()
    }

    /**
     * 47 is the exact text length: 21 prefix characters, 25 for AllTimelineContentSection and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AllTimelineContentSection").append(')')
    }
}
