/*
 * Holds a set of remote configuration values as one mutable data class that both Moshi and
 * kotlinx.serialization can read and write. Every property has a default, so a payload can leave
 * out any key; the two login flags default to enabled, the other flags to disabled, and all other
 * values to null.
 */
package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Both annotations make serialization code generated at compile time, and both fill absent keys
 * from the constructor defaults. For example, decoding {} yields both login flags true, every
 * other flag false, and every other value null.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class RemoteConfigStore(
    var fastlyQuality: Long? = null,
    var isTwitterLoginEnabled: Boolean = true,
    var isGoogleLoginEnabled: Boolean = true,
    var officialUrlNameListJson: String? = null,
    var isMagazineReportAvailable: Boolean = false,
    var helpURLHost: String? = null,
    var privacyPolicyUrl: String? = null,
    var updateModalTitle: String? = null,
    var updateModalMessage: String? = null,
    var updateModalImageUrl: String? = null,
    var updateModalButtonTitle: String? = null,
    var updateModalNoteKey: String? = null,
    var updateModalTargetVersion: String? = null,
    var defaultCategoryMenuJson: String? = null,
    var defaultSubCategoryMenuJson: String? = null,
    var canChargePoint: Boolean = false,
    var canChargePointTest: Boolean = false,
    var canPurchaseNoteWithPoint: Boolean = false,
    var canEditPurchaseMagazine: Boolean = false,
    var pointChargeErrorMessage: String? = null,
    var isMaintenance: Boolean = false,
    var maintenanceTitle: String? = null,
    var maintenanceMessage: String? = null,
    var maintenanceLinkUrl: String? = null,
    var maintenanceButtonTitle: String? = null,
    var osMinimalSupportVersion: String? = null,
    var osMinimalSupportTitle: String? = null,
    var osMinimalSupportMessage: String? = null,
    var osMinimalSupportUrl: String? = null,
    var osMinimalSupportButtonTitle: String? = null,
    var isTrendNoticeAvailable: Boolean = false,
    var useFeeNextWeb: Boolean = false,
)
