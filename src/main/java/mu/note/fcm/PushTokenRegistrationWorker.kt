package mu.note.fcm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import mu.note.service.DeviceService

/** Registers this device's push token with the server for the signed-in user. */
class PushTokenRegistrationWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    /**
     * A failed registration has WorkManager run this worker again after its backoff instead of
     * giving up.
     */
    override suspend fun doWork(): Result =
        if (DeviceService.registerDeviceToken()) Result.success() else Result.retry()
}
