/*
 * Converts between JSON objects and NoteStats with Moshi, mapping each snake_case key to its
 * property through the options table and per-type delegate adapters. fromJson collects values into
 * locals and uses a bitmask to record which defaulted counters actually appeared. If all three
 * counters appeared, it calls the primary constructor directly. Otherwise it reflectively calls
 * the Kotlin constructor that applies default arguments, so the missing counters get their
 * declared 0. The reflected constructor is cached in a volatile field shared across calls. toJson
 * writes all eleven keys in a fixed order.
 */
package mu.note.model.stats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import mu.note.model.creator.User
import mu.note.model.customDomain.CustomDomain

class NoteStatsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NoteStats>() {
    /**
     * Each name's position is the index that selectName returns, so this order must match the when
     * branches in fromJson: 0 is "id" and 10 is "custom_domain".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "key",
        "name",
        "body",
        "type",
        "status",
        "read_count",
        "like_count",
        "comment_count",
        "user",
        "custom_domain")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * This single String adapter serves key, name, body, type and status.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * This is a non-null Int adapter, so a JSON null for any counter ends in an exception rather
     * than a stored null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "readCount")

    private val nullableUserAdapter: JsonAdapter<User?> =
        moshi.adapter(User::class.java, emptySet(), "user")

    private val nullableCustomDomainAdapter: JsonAdapter<CustomDomain?> =
        moshi.adapter(CustomDomain::class.java, emptySet(), "customDomain")

    /**
     * This is filled lazily by the first fromJson call that meets a missing counter. It is
     * volatile so other threads see the stored reference. Two racing threads simply look up the
     * same constructor twice.
     */
    @Volatile
    private var constructorRef: Constructor<NoteStats>? = null

    public override fun fromJson(reader: JsonReader): NoteStats {
        var id: Long? = null
        var key: String? = null
        var name: String? = null
        var body: String? = null
        var type: String? = null
        var status: String? = null
        var readCount: Int = 0
        var likeCount: Int = 0
        var commentCount: Int = 0
        var user: User? = null
        var customDomain: CustomDomain? = null
        // All bits start set. Reading read_count, like_count or comment_count clears bit 0x40,
        // 0x80 or 0x100 respectively, matching those properties' positions in the constructor. A
        // bit left set asks the defaults constructor to substitute the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> key = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> body = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> {
                    readCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("readCount",
                        "read_count", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    likeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeCount",
                        "like_count", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    commentCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("commentCount", "comment_count", reader)
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> user = nullableUserAdapter.fromJson(reader)
                10 -> customDomain = nullableCustomDomainAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1C0 covers bits 6 to 8, so mask0 equals its inverse only when all three counters were
        // read. For example, with like_count missing, mask0 ends as the inverse of 0x140 and the
        // reflective path fills likeCount with 0.
        if (mask0 == 0x1C0.inv()) {
            return NoteStats(
                id = id,
                key = key,
                name = name,
                body = body,
                type = type,
                status = status,
                readCount = readCount,
                likeCount = likeCount,
                commentCount = commentCount,
                user = user,
                customDomain = customDomain,
            )
        } else {
            // The parameter list is the eleven property types followed by an int mask and the
            // marker type, which is the shape of the Kotlin constructor that applies default
            // arguments. Boxed Long and primitive int must match the property types exactly for
            // the lookup to succeed.
            val localConstructor: Constructor<NoteStats> = this.constructorRef ?: NoteStats::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                User::class.java,
                CustomDomain::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The locals for absent counters already hold 0, but the constructor uses the mask,
            // not those values, to decide which defaults to apply. The trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                id,
                key,
                name,
                body,
                type,
                status,
                readCount,
                likeCount,
                commentCount,
                user,
                customDomain,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: NoteStats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those with null values, in the same order as the options
        // table.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("read_count")
        // The counters are non-null Ints, so these three calls always emit numbers.
        intAdapter.toJson(writer, value.readCount)
        writer.name("like_count")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("comment_count")
        intAdapter.toJson(writer, value.commentCount)
        writer.name("user")
        nullableUserAdapter.toJson(writer, value.user)
        writer.name("custom_domain")
        nullableCustomDomainAdapter.toJson(writer, value.customDomain)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("NoteStats").append(')')
    }
}
