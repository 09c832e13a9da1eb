package mu.note.service

/** Whether buying points (Play Billing) and notes with points is open, as Remote Config sets. */
object PurchaseService {
    @JvmStatic
    val isPurchaseEnabled: Boolean
        get() = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.canChargePoint ?: false

    fun isPointAvailable(): Boolean =
        FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.canPurchaseNoteWithPoint ?: false

    /** The message shown while buying points is closed. */
    fun getUnavailableMessage(): String =
        FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()?.pointChargeErrorMessage.orEmpty()
}
