/*
 * Converts RemoteConfigStore to and from a flat JSON object with 32 named fields using Moshi.
 * fromJson matches each key against options, reads it with one of three shared type adapters, and
 * clears that field's bit in mask0. If every field was present, it calls the primary constructor
 * directly. Otherwise it calls, via reflection, the Kotlin constructor that takes a defaults mask,
 * so the absent fields get their declared defaults. That constructor is looked up once and cached
 * in constructorCache. toJson writes all 32 fields in one fixed order, whatever their values.
 */
package mu.note.datastore

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] を実装した [RemoteConfigStore] のアダプター
 *
 * @property longAdapter [Long] のアダプター
 * @property booleanAdapter [Boolean] のアダプター
 * @property stringAdapter [String] のアダプター
 * @property options フィールド名のオプション
 */
class RemoteConfigStoreJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteConfigStore>() {
    /**
     * Uses the boxed Long type, so a JSON null is accepted here and fastlyQuality may end up null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "fastlyQuality")
    /**
     * Uses the primitive boolean type. Each boolean branch in fromJson turns a null result into an
     * exception instead of storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isTwitterLoginEnabled")
    /**
     * Shared by all 21 String fields, and none of those branches rejects null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "officialUrlNameListJson")

    /**
     * A name's position in this list is the index selectName returns, the when branch that handles
     * it, and its bit in mask0. newInstance also passes the values in this same order, so these
     * four must stay aligned when fields are added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fastlyQuality",
            "isTwitterLoginEnabled",
            "isGoogleLoginEnabled",
            "officialUrlNameListJson",
            "isMagazineReportAvailable",
            "helpURLHost",
            "privacyPolicyUrl",
            "updateModalTitle",
            "updateModalMessage",
            "updateModalImageUrl",
            "updateModalButtonTitle",
            "updateModalNoteKey",
            "updateModalTargetVersion",
            "defaultCategoryMenuJson",
            "defaultSubCategoryMenuJson",
            "canChargePoint",
            "canChargePointTest",
            "canPurchaseNoteWithPoint",
            "canEditPurchaseMagazine",
            "pointChargeErrorMessage",
            "isMaintenance",
            "maintenanceTitle",
            "maintenanceMessage",
            "maintenanceLinkUrl",
            "maintenanceButtonTitle",
            "osMinimalSupportVersion",
            "osMinimalSupportTitle",
            "osMinimalSupportMessage",
            "osMinimalSupportUrl",
            "osMinimalSupportButtonTitle",
            "isTrendNoticeAvailable",
            "useFeeNextWeb")

    @Volatile
    private var constructorCache: Constructor<RemoteConfigStore>? = null

    override fun fromJson(reader: JsonReader): RemoteConfigStore {
        // Placeholders only. A boolean starts as false because a primitive needs some value, but
        // if its key never appears, its mask bit stays set and the constructor ignores the
        // placeholder in favour of the declared default.
        var fastlyQuality: Long? = null
        var isTwitterLoginEnabled = false
        var isGoogleLoginEnabled = false
        var officialUrlNameListJson: String? = null
        var isMagazineReportAvailable = false
        var helpURLHost: String? = null
        var privacyPolicyUrl: String? = null
        var updateModalTitle: String? = null
        var updateModalMessage: String? = null
        var updateModalImageUrl: String? = null
        var updateModalButtonTitle: String? = null
        var updateModalNoteKey: String? = null
        var updateModalTargetVersion: String? = null
        var defaultCategoryMenuJson: String? = null
        var defaultSubCategoryMenuJson: String? = null
        var canChargePoint = false
        var canChargePointTest = false
        var canPurchaseNoteWithPoint = false
        var canEditPurchaseMagazine = false
        var pointChargeErrorMessage: String? = null
        var isMaintenance = false
        var maintenanceTitle: String? = null
        var maintenanceMessage: String? = null
        var maintenanceLinkUrl: String? = null
        var maintenanceButtonTitle: String? = null
        var osMinimalSupportVersion: String? = null
        var osMinimalSupportTitle: String? = null
        var osMinimalSupportMessage: String? = null
        var osMinimalSupportUrl: String? = null
        var osMinimalSupportButtonTitle: String? = null
        var isTrendNoticeAvailable = false
        var useFeeNextWeb = false

        // Starts with all 32 bits set (-1), one bit per field, where set means "not seen". A field
        // whose key is read clears its bit, even when its value is null. A duplicate key
        // overwrites the earlier value and clears the already-cleared bit again.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the field's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed, or the next hasNext/selectName
                    // would land on the unread value.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as null here and still counts as present, so it
                    // replaces any declared default.
                    fastlyQuality = longAdapter.fromJson(reader)
                    // The inverse of 0x00000001 is 0xFFFFFFFE, so AND-ing with it clears only bit
                    // 0 and leaves the other 31 bits unchanged.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // A null or absent adapter result raises Moshi's unexpected-null
                    // JsonDataException, naming the property and JSON key together with the
                    // reader's path.
                    isTwitterLoginEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isTwitterLoginEnabled",
                            "isTwitterLoginEnabled",
                            reader
                        )
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    isGoogleLoginEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isGoogleLoginEnabled",
                            "isGoogleLoginEnabled",
                            reader
                        )
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    officialUrlNameListJson = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    isMagazineReportAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isMagazineReportAvailable",
                            "isMagazineReportAvailable",
                            reader
                        )
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    helpURLHost = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    privacyPolicyUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    updateModalTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    updateModalMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    updateModalImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    updateModalButtonTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    updateModalNoteKey = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    updateModalTargetVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    defaultCategoryMenuJson = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    defaultSubCategoryMenuJson = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    canChargePoint = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canChargePoint", "canChargePoint", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    canChargePointTest = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "canChargePointTest",
                            "canChargePointTest",
                            reader
                        )
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    canPurchaseNoteWithPoint = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "canPurchaseNoteWithPoint",
                            "canPurchaseNoteWithPoint",
                            reader
                        )
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    canEditPurchaseMagazine = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "canEditPurchaseMagazine",
                            "canEditPurchaseMagazine",
                            reader
                        )
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    pointChargeErrorMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    isMaintenance = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isMaintenance", "isMaintenance", reader)
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    maintenanceTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    maintenanceMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    maintenanceLinkUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    maintenanceButtonTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    osMinimalSupportVersion = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
                26 -> {
                    osMinimalSupportTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04000000.inv()
                }
                27 -> {
                    osMinimalSupportMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08000000.inv()
                }
                28 -> {
                    osMinimalSupportUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000000.inv()
                }
                29 -> {
                    osMinimalSupportButtonTitle = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000000.inv()
                }
                30 -> {
                    isTrendNoticeAvailable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isTrendNoticeAvailable",
                            "isTrendNoticeAvailable",
                            reader
                        )
                    mask0 = mask0 and 0x40000000.inv()
                }
                31 -> {
                    useFeeNextWeb = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useFeeNextWeb", "useFeeNextWeb", reader)
                    // 0x80000000 does not fit in a signed Int, so it is a Long literal and needs
                    // toInt(). That gives Int.MIN_VALUE, whose inverse 0x7FFFFFFF clears bit 31,
                    // the last free bit, so mask0 has no room for a 33rd field.
                    mask0 = mask0 and 0x80000000.toInt().inv()
                }
            }
        }

        // Consumes the closing brace so the reader is positioned after this object for the caller.
        reader.endObject()

        // Zero means all 32 keys appeared, so every value is known and no defaults are needed. The
        // direct constructor call avoids reflection.
        if (mask0 == 0) {
            @Suppress("UNCHECKED_CAST")
            return RemoteConfigStore(
                fastlyQuality = fastlyQuality,
                isTwitterLoginEnabled = isTwitterLoginEnabled,
                isGoogleLoginEnabled = isGoogleLoginEnabled,
                officialUrlNameListJson = officialUrlNameListJson,
                isMagazineReportAvailable = isMagazineReportAvailable,
                helpURLHost = helpURLHost,
                privacyPolicyUrl = privacyPolicyUrl,
                updateModalTitle = updateModalTitle,
                updateModalMessage = updateModalMessage,
                updateModalImageUrl = updateModalImageUrl,
                updateModalButtonTitle = updateModalButtonTitle,
                updateModalNoteKey = updateModalNoteKey,
                updateModalTargetVersion = updateModalTargetVersion,
                defaultCategoryMenuJson = defaultCategoryMenuJson,
                defaultSubCategoryMenuJson = defaultSubCategoryMenuJson,
                canChargePoint = canChargePoint,
                canChargePointTest = canChargePointTest,
                canPurchaseNoteWithPoint = canPurchaseNoteWithPoint,
                canEditPurchaseMagazine = canEditPurchaseMagazine,
                pointChargeErrorMessage = pointChargeErrorMessage,
                isMaintenance = isMaintenance,
                maintenanceTitle = maintenanceTitle,
                maintenanceMessage = maintenanceMessage,
                maintenanceLinkUrl = maintenanceLinkUrl,
                maintenanceButtonTitle = maintenanceButtonTitle,
                osMinimalSupportVersion = osMinimalSupportVersion,
                osMinimalSupportTitle = osMinimalSupportTitle,
                osMinimalSupportMessage = osMinimalSupportMessage,
                osMinimalSupportUrl = osMinimalSupportUrl,
                osMinimalSupportButtonTitle = osMinimalSupportButtonTitle,
                isTrendNoticeAvailable = isTrendNoticeAvailable,
                useFeeNextWeb = useFeeNextWeb,
            )
        } else {
            // Reads the volatile field once into a local, so the null check and the use see the
            // same reference.
            val localConstructor = constructorCache
            val constructorToUse = localConstructor
                ?: RemoteConfigStore::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).apply { constructorCache =
                    this }

            // The Kotlin default-arguments constructor substitutes the declared default for each
            // parameter whose mask bit is set. For example, if only helpURLHost was missing, mask0
            // is 0x00000020 and only the sixth parameter takes its default. The trailing null
            // fills the marker parameter, which exists only to make this constructor's signature
            // distinct.
            return constructorToUse.newInstance(fastlyQuality,
                    isTwitterLoginEnabled,
                    isGoogleLoginEnabled,
                    officialUrlNameListJson,
                    isMagazineReportAvailable,
                    helpURLHost,
                    privacyPolicyUrl,
                    updateModalTitle,
                    updateModalMessage,
                    updateModalImageUrl,
                    updateModalButtonTitle,
                    updateModalNoteKey,
                    updateModalTargetVersion,
                    defaultCategoryMenuJson,
                    defaultSubCategoryMenuJson,
                    canChargePoint,
                    canChargePointTest,
                    canPurchaseNoteWithPoint,
                    canEditPurchaseMagazine,
                    pointChargeErrorMessage,
                    isMaintenance,
                    maintenanceTitle,
                    maintenanceMessage,
                    maintenanceLinkUrl,
                    maintenanceButtonTitle,
                    osMinimalSupportVersion,
                    osMinimalSupportTitle,
                    osMinimalSupportMessage,
                    osMinimalSupportUrl,
                    osMinimalSupportButtonTitle,
                    isTrendNoticeAvailable,
                    useFeeNextWeb,
                    mask0,
                    null)
        }
    }

    /**
     * Writes a non-null value as one JSON object. A null value throws NullPointerException instead
     * of writing anything.
     */
    override fun toJson(writer: JsonWriter, value: RemoteConfigStore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Each name is followed directly by its value, and this writes all 32 keys, including ones
        // whose values equal their defaults. Null Long and String values are passed to their
        // adapters unchanged.
        writer.name("fastlyQuality")
        longAdapter.toJson(writer, value.fastlyQuality)
        writer.name("isTwitterLoginEnabled")
        booleanAdapter.toJson(writer, value.isTwitterLoginEnabled)
        writer.name("isGoogleLoginEnabled")
        booleanAdapter.toJson(writer, value.isGoogleLoginEnabled)
        writer.name("officialUrlNameListJson")
        stringAdapter.toJson(writer, value.officialUrlNameListJson)
        writer.name("isMagazineReportAvailable")
        booleanAdapter.toJson(writer, value.isMagazineReportAvailable)
        writer.name("helpURLHost")
        stringAdapter.toJson(writer, value.helpURLHost)
        writer.name("privacyPolicyUrl")
        stringAdapter.toJson(writer, value.privacyPolicyUrl)
        writer.name("updateModalTitle")
        stringAdapter.toJson(writer, value.updateModalTitle)
        writer.name("updateModalMessage")
        stringAdapter.toJson(writer, value.updateModalMessage)
        writer.name("updateModalImageUrl")
        stringAdapter.toJson(writer, value.updateModalImageUrl)
        writer.name("updateModalButtonTitle")
        stringAdapter.toJson(writer, value.updateModalButtonTitle)
        writer.name("updateModalNoteKey")
        stringAdapter.toJson(writer, value.updateModalNoteKey)
        writer.name("updateModalTargetVersion")
        stringAdapter.toJson(writer, value.updateModalTargetVersion)
        writer.name("defaultCategoryMenuJson")
        stringAdapter.toJson(writer, value.defaultCategoryMenuJson)
        writer.name("defaultSubCategoryMenuJson")
        stringAdapter.toJson(writer, value.defaultSubCategoryMenuJson)
        writer.name("canChargePoint")
        booleanAdapter.toJson(writer, value.canChargePoint)
        writer.name("canChargePointTest")
        booleanAdapter.toJson(writer, value.canChargePointTest)
        writer.name("canPurchaseNoteWithPoint")
        booleanAdapter.toJson(writer, value.canPurchaseNoteWithPoint)
        writer.name("canEditPurchaseMagazine")
        booleanAdapter.toJson(writer, value.canEditPurchaseMagazine)
        writer.name("pointChargeErrorMessage")
        stringAdapter.toJson(writer, value.pointChargeErrorMessage)
        writer.name("isMaintenance")
        booleanAdapter.toJson(writer, value.isMaintenance)
        writer.name("maintenanceTitle")
        stringAdapter.toJson(writer, value.maintenanceTitle)
        writer.name("maintenanceMessage")
        stringAdapter.toJson(writer, value.maintenanceMessage)
        writer.name("maintenanceLinkUrl")
        stringAdapter.toJson(writer, value.maintenanceLinkUrl)
        writer.name("maintenanceButtonTitle")
        stringAdapter.toJson(writer, value.maintenanceButtonTitle)
        writer.name("osMinimalSupportVersion")
        stringAdapter.toJson(writer, value.osMinimalSupportVersion)
        writer.name("osMinimalSupportTitle")
        stringAdapter.toJson(writer, value.osMinimalSupportTitle)
        writer.name("osMinimalSupportMessage")
        stringAdapter.toJson(writer, value.osMinimalSupportMessage)
        writer.name("osMinimalSupportUrl")
        stringAdapter.toJson(writer, value.osMinimalSupportUrl)
        writer.name("osMinimalSupportButtonTitle")
        stringAdapter.toJson(writer, value.osMinimalSupportButtonTitle)
        writer.name("isTrendNoticeAvailable")
        booleanAdapter.toJson(writer, value.isTrendNoticeAvailable)
        writer.name("useFeeNextWeb")
        booleanAdapter.toJson(writer, value.useFeeNextWeb)
        writer.endObject()
    }

    /**
     * The initial capacity matches the output exactly: "GeneratedJsonAdapter(" is 21 characters,
     * "RemoteConfigStore" is 17 and ")" is 1, which totals 39.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RemoteConfigStore").append(')')
    }
}
