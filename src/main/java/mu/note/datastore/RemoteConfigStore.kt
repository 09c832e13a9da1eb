package mu.note.datastore

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class RemoteConfigStore(
    val fastlyQuality: Long? = null,
    val isTwitterLoginEnabled: Boolean = true,
    val isGoogleLoginEnabled: Boolean = true,
    val officialUrlNameListJson: String? = null,
    val isMagazineReportAvailable: Boolean = false,
    val helpURLHost: String? = null,
    val privacyPolicyUrl: String? = null,
    val updateModalTitle: String? = null,
    val updateModalMessage: String? = null,
    val updateModalImageUrl: String? = null,
    val updateModalButtonTitle: String? = null,
    val updateModalNoteKey: String? = null,
    val updateModalTargetVersion: String? = null,
    val defaultCategoryMenuJson: String? = null,
    val defaultSubCategoryMenuJson: String? = null,
    val canChargePoint: Boolean = false,
    val canChargePointTest: Boolean = false,
    val canPurchaseNoteWithPoint: Boolean = false,
    val canEditPurchaseMagazine: Boolean = false,
    val pointChargeErrorMessage: String? = null,
    val isMaintenance: Boolean = false,
    val maintenanceTitle: String? = null,
    val maintenanceMessage: String? = null,
    val maintenanceLinkUrl: String? = null,
    val maintenanceButtonTitle: String? = null,
    val osMinimalSupportVersion: String? = null,
    val osMinimalSupportTitle: String? = null,
    val osMinimalSupportMessage: String? = null,
    val osMinimalSupportUrl: String? = null,
    val osMinimalSupportButtonTitle: String? = null,
    val isTrendNoticeAvailable: Boolean = false,
    val useFeeNextWeb: Boolean = false,
)
