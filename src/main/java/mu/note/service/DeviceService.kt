package mu.note.service

import java.util.UUID
import kotlinx.coroutines.runBlocking
import mu.note.datasource.DeviceLocalDataSourceImpl
import mu.note.repository.DeviceTokensRepositoryImpl

/** This installation's id (sent as the device and tracking id) and its push token. */
object DeviceService {
    var localDataSource: DeviceLocalDataSourceImpl? = null
    var deviceTokensRepository: DeviceTokensRepositoryImpl? = null

    /** The installation id, made and stored on first use. */
    fun getDeviceId(): String {
        val stored = localDataSource?.readStore()?.id
        if (!stored.isNullOrEmpty()) return stored
        val id = UUID.randomUUID().toString()
        // Blocks the calling thread until the id is stored, so the next call finds the same id.
        runBlocking { localDataSource?.setDeviceId(id) }
        return id
    }

    /** Registers the stored push token for the signed-in user; true when done or there is nothing to do. */
    suspend fun registerDeviceToken(): Boolean {
        val token = localDataSource?.readStore()?.deviceToken
        // No token or logged out counts as success: there is nothing to register.
        if (token.isNullOrEmpty() || !AccountService.isLoggedIn()) return true
        return try {
            // A missing repository or a failed call gives false.
            deviceTokensRepository?.activateDeviceToken(token)?.isSuccessful ?: false
        } catch (e: Exception) {
            false
        }
    }
}
