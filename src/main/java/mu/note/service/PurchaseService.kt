package mu.note.service

import mu.note.R

/** Whether buying points (Play Billing) and notes with points is open, as Remote Config sets. */
object PurchaseService {
    /**
     * Read from stored Remote Config on each access; false while none is stored.
     */
    @JvmStatic
    val isPurchaseEnabled: Boolean
        get() = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.canChargePoint ?: false

    /**
     * A flag separate from charging points, so one can be open without the other.
     */
    fun isPointAvailable(): Boolean =
        FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.canPurchaseNoteWithPoint ?: false

    /** The message shown while buying points is closed, the app's default where Remote Config sets none. */
    fun getUnavailableMessage(): String =
        FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.pointChargeErrorMessage.takeUnless { it.isNullOrEmpty() }
            ?: FirebaseService.context?.getString(R.string.point_charge_error_default_message).orEmpty()
}
