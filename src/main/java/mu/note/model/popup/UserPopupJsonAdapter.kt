/*
 * Converts UserPopup objects to and from JSON objects with Moshi. It maps snake_case keys such as
 * main_text and achieved_count onto the Kotlin properties, while the key popupType is matched
 * exactly as written. fromJson walks the object once, keeping each recognised value in a local and
 * skipping unknown keys. It then builds the result through the normal constructor, or, when
 * popupType was absent, through a reflected defaults constructor cached in constructorRef. toJson
 * writes the same ten keys back in a fixed order through the same child adapters.
 */
package mu.note.model.popup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserPopupJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserPopup>() {
    /**
     * Key order matters: selectName returns a name's position in this list, and the when branches
     * in fromJson depend on those indices 0 to 9.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "main_text", "sub_text",
        "share_description", "image_url",
        "share_text", "show_share_buttons",
        "achieved_count", "content",
        "banner",
        "popupType"
    )

    /**
     * One adapter serves all five nullable text fields; the last argument names a property for
     * Moshi's messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "mainText"
    )

    /**
     * A JSON null comes back as null from this adapter, which fromJson turns into an
     * unexpectedNull error for show_share_buttons.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "showShareButtons"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(),
        "achievedCount"
    )

    private val nullableUserPopupContentAdapter: JsonAdapter<UserPopupContent?> = moshi.adapter(
        UserPopupContent::class.java, emptySet(),
        "content"
    )

    private val nullableUserPopupBannerAdapter: JsonAdapter<UserPopupBanner?> = moshi.adapter(
        UserPopupBanner::class.java, emptySet(),
        "banner"
    )

    private val userPopupTypeAdapter: JsonAdapter<UserPopupType> = moshi.adapter(
        UserPopupType::class.java, emptySet(),
        "popupType"
    )

    @Volatile
    private var constructorRef: Constructor<UserPopup>? = null

    override fun fromJson(reader: JsonReader): UserPopup {
        // Each local starts null, so after the loop null means the key was absent or held JSON
        // null; for the nullable fields both cases give a null property.
        var mainText: String? = null
        var subText: String? = null
        var shareDescription: String? = null
        var imageUrl: String? = null
        var shareText: String? = null
        var showShareButtons: Boolean? = null
        var achievedCount: Int? = null
        var content: UserPopupContent? = null
        var banner: UserPopupBanner? = null
        var popupType: UserPopupType? = null
        // A set bit tells the defaults constructor to use the default value of that parameter
        var defaultsMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key simply overwrites its local, so the last value read wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values so the reader stays
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mainText = nullableStringAdapter.fromJson(reader)
                1 -> subText = nullableStringAdapter.fromJson(reader)
                2 -> shareDescription = nullableStringAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> shareText = nullableStringAdapter.fromJson(reader)
                // An explicit null for this non-null Boolean fails at once with the JSON path; an
                // absent key is reported later by missingProperty.
                5 -> showShareButtons = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "showShareButtons", "show_share_buttons",
                        reader
                    )
                6 -> achievedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "achievedCount", "achieved_count",
                        reader
                    )
                7 -> content = nullableUserPopupContentAdapter.fromJson(reader)
                8 -> banner = nullableUserPopupBannerAdapter.fromJson(reader)
                9 -> {
                    popupType = userPopupTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "popupType", "popupType",
                        reader
                    )
                    // -1 and ~0x200 gives -513, the exact value the fast-path test below looks
                    // for.
                    defaultsMask = defaultsMask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // The mask equals -513 only when popupType was read, so the normal constructor can take
        // every value directly; popupType is non-null here because the bit is cleared only right
        // after a non-null read.
        if (defaultsMask == 0x200.inv()) {
            return UserPopup(
                mainText = mainText,
                subText = subText,
                shareDescription = shareDescription,
                imageUrl = imageUrl,
                shareText = shareText,
                showShareButtons = showShareButtons ?: throw Util.missingProperty(
                    "showShareButtons", "show_share_buttons", reader
                ),
                achievedCount = achievedCount ?: throw Util.missingProperty(
                    "achievedCount", "achieved_count", reader
                ),
                content = content,
                banner = banner,
                popupType = popupType as UserPopupType
            )
        }
        // Reached when popupType never appeared, so the mask is still -1 with bit 9 set and the
        // defaults constructor supplies popupType's default; the parameter list is the ten
        // property types, then the mask Int and the marker argument.
        val localConstructor: Constructor<UserPopup> = this.constructorRef
            ?: UserPopup::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                UserPopupContent::class.java,
                UserPopupBanner::class.java,
                UserPopupType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // showShareButtons and achievedCount are still required on this path, so a missing one
        // throws before the constructor is invoked; the trailing null fills the marker parameter.
        return localConstructor.newInstance(
            mainText,
            subText,
            shareDescription,
            imageUrl,
            shareText,
            showShareButtons ?: throw Util.missingProperty(
                "showShareButtons", "show_share_buttons", reader
            ),
            achievedCount ?: throw Util.missingProperty(
                "achievedCount", "achieved_count", reader
            ),
            content,
            banner,
            popupType,
            defaultsMask,
            null
        )
    }

    /**
     * A null receiver is refused rather than written, so callers that need null support wrap the
     * adapter with nullSafe(); whether null fields appear or are dropped follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: UserPopup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main_text")
        nullableStringAdapter.toJson(writer, value_.mainText)
        writer.name("sub_text")
        nullableStringAdapter.toJson(writer, value_.subText)
        writer.name("share_description")
        nullableStringAdapter.toJson(writer, value_.shareDescription)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("share_text")
        nullableStringAdapter.toJson(writer, value_.shareText)
        writer.name("show_share_buttons")
        booleanAdapter.toJson(writer, value_.showShareButtons)
        writer.name("achieved_count")
        intAdapter.toJson(writer, value_.achievedCount)
        writer.name("content")
        nullableUserPopupContentAdapter.toJson(writer, value_.content)
        writer.name("banner")
        nullableUserPopupBannerAdapter.toJson(writer, value_.banner)
        writer.name("popupType")
        userPopupTypeAdapter.toJson(writer, value_.popupType)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${("UserPopup")})"
}
