/*
 * Copies each Remote Config value into the local data source when activate runs, so later reads
 * such as the login flags, image options and point settings come from that store. activate does
 * nothing until remoteConfigLocalDataSource is set. The maintenance flag also opens the
 * maintenance screen when context is set. A changed OS minimal version is reported to
 * OSVerificationService's listener. The token and id getters pass through to DeviceService.
 */
package mu.note.service

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mu.note.NoteApp
import mu.note.datasource.RemoteConfigLocalDataSourceImpl

/**
 * Firebase Remote Config values (login providers, maintenance, update modal, OS support, image quality, ...),
 * stored on activation so they are read without waiting for a fetch.
 */
object FirebaseService {
    interface FirebaseServiceListener

    /**
     * Used here only to open the maintenance screen; while it is null, a true maintenance flag is
     * stored without opening it.
     */
    var context: Context? = null
    var version: String? = null
    var remoteConfigLocalDataSource: RemoteConfigLocalDataSourceImpl? = null

    /** The signed-in user's id, as the update modal keys what it has shown. */
    val userId: String?
        get() = AccountService.getCurrentUser()?.id?.toString()

    /** The Firebase Auth user: firebase-auth is not in the app's libraries, so there is none. */
    fun getCurrentFirebaseUser(): Any? = null

    /**
     * The previous OS minimal version is read before the setters run, because the comparison at
     * the end needs the value stored before this activation.
     */
    suspend fun activate(remoteConfig: FirebaseRemoteConfig) {
        val dataSource = remoteConfigLocalDataSource ?: return
        val osMinimalSupportVersion = dataSource.fetchCurrentDataStore()?.osMinimalSupportVersion
        with(remoteConfig) {
            dataSource.setFastlyQuality(getLong("fastly_quality"))
            dataSource.setIsTwitterLoginEnabled(getBoolean("is_twitter_login_enabled"))
            dataSource.setIsGoogleLoginEnabled(getBoolean("is_google_login_enabled"))
            // The Google client id goes to a static field rather than the store, and an empty
            // string is kept as null.
            RemoteConfigLocalDataSourceImpl.googleClientId = getString("google_client_id").ifEmpty { null }
            dataSource.setOfficialUrlNameListJson(getString("official_url_name_list"))
            dataSource.setIsMagazineReportAvailable(getBoolean("is_magazine_report_available"))
            dataSource.setHelpURLHost(getString("help_url_host"))
            dataSource.setPrivacyPolicyUrl(getString("privacy_policy_url"))
            dataSource.setUpdateModalTitle(getString("update_modal_title"))
            dataSource.setUpdateModalMessage(getString("update_modal_message"))
            dataSource.setUpdateModalImageUrl(getString("update_modal_image_url"))
            dataSource.setUpdateModalButtonTitle(getString("update_modal_button_title"))
            dataSource.setUpdateModalNoteKey(getString("update_modal_note_key"))
            dataSource.setUpdateModalTargetVersion(getString("update_modal_target_version"))
            dataSource.setDefaultCategoryMenuListJson(getString("default_category_menu_list"))
            dataSource.setDefaultSubCategoryMenuListJson(getString("default_sub_category_menu_list"))
            dataSource.setCanChargePoint(getBoolean("can_charge_point"))
            dataSource.setCanChargePointTest(getBoolean("can_charge_point_test"))
            dataSource.setCanPurchaseNoteWithPoint(getBoolean("can_purchase_note_with_point"))
            dataSource.setCanEditPurchaseMagazine(getBoolean("can_edit_purchase_magazine"))
            dataSource.setPointChargeErrorMessage(getString("point_charge_error_message"))
            dataSource.setMaintenanceTitle(getString("maintenance_title"))
            dataSource.setMaintenanceMessage(getString("maintenance_message"))
            dataSource.setMaintenanceLinkUrl(getString("maintenance_link_url"))
            dataSource.setMaintenanceButtonTitle(getString("maintenance_button_title"))
            dataSource.setOSMinimalSupportVersion(getString("os_minimal_support_version"))
            dataSource.setOSMinimalSupportTitle(getString("os_minimal_support_title"))
            dataSource.setOSMinimalSupportMessage(getString("os_minimal_support_message"))
            dataSource.setOSMinimalSupportUrl(getString("os_minimal_support_url"))
            dataSource.setOSMinimalSupportButtonTitle(getString("os_minimal_support_button_title"))
            dataSource.setIsTrendNoticeAvailable(getBoolean("is_trend_notice_available"))
            dataSource.setUseFeeNextWeb(getBoolean("use_fee_next_web"))
            val isMaintenance = getBoolean("is_maintenance")
            dataSource.setIsMaintenance(isMaintenance)
            if (isMaintenance) context?.let { NoteApp.fromContext(it).showMaintenanceActivity() }
        }
        // A stored null counts as empty, so a first activation with an empty Remote Config value
        // reports no change, while any value that differs from the stored one is reported.
        if (remoteConfig.getString("os_minimal_support_version") != osMinimalSupportVersion.orEmpty()) {
            OSVerificationService.listener?.onOSMinimalSupportVersionChanged()
        }
    }

    /**
     * Both login flags read false until a data source and its store exist.
     */
    fun isGoogleLoginEnabled(): Boolean = remoteConfigLocalDataSource?.fetchCurrentDataStore()?.isGoogleLoginEnabled ?: false

    fun isTwitterLoginEnabled(): Boolean = remoteConfigLocalDataSource?.fetchCurrentDataStore()?.isTwitterLoginEnabled ?: false

    /**
     * Returns an empty list when the data source class holds no list.
     */
    fun getOfficialUrlNameList(): List<String> = RemoteConfigLocalDataSourceImpl.officialUrlNames.orEmpty()

    /** The image-CDN query options: the quality set in Remote Config and WebP. */
    fun defaultOptions(): String {
        // A quality of zero or below, or no stored quality, drops the quality option: 80 gives
        // "quality=80&format=webp", and 0 gives "format=webp".
        val quality = remoteConfigLocalDataSource?.fetchCurrentDataStore()?.fastlyQuality?.takeIf { it > 0 }
        return (if (quality != null) "quality=$quality&" else "") + "format=webp"
    }

    /** The push token stored for this device. */
    fun fetchToken(): String? = DeviceService.localDataSource?.readStore()?.deviceToken

    /**
     * Delegates to DeviceService, so the first call may create a new id and block until it is
     * stored.
     */
    fun fetchId(): String = DeviceService.getDeviceId()
}
