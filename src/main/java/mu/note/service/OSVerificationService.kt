package mu.note.service

import android.content.Context
import mu.note.NoteApp
import mu.note.datasource.OSSupportLocalDataSourceImpl

/** The notice shown when the OS is below the minimal version Remote Config sets, and whether it was closed. */
object OSVerificationService {
    interface OSVerificationServiceListener {
        /** The minimal version changed: the notice is to be shown again. */
        fun onOSMinimalSupportVersionChanged()
    }

    var listener: OSVerificationServiceListener? = null
    var localDataSource: OSSupportLocalDataSourceImpl? = null

    /**
     * Both names return the same data source.
     */
    val osSupportLocalDataSource: OSSupportLocalDataSourceImpl?
        get() = localDataSource

    val osSupportDataSource: OSSupportLocalDataSourceImpl?
        get() = localDataSource

    /**
     * Only the first call sets the data source and listener; a later call's listener is ignored.
     */
    fun initialize(context: Context, listener: OSVerificationServiceListener) {
        if (localDataSource == null) {
            localDataSource = OSSupportLocalDataSourceImpl.getInstance(NoteApp.fromContext(context))
            this.listener = listener
        }
    }
}
