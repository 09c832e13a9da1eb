/*
 * Reads the launch mode int extra from an Intent and reports whether it marks an external URL
 * launch; a missing extra defaults to NONE, so such intents count as not external.
 */
package mu.note.model.url

import android.content.Intent
import androidx.annotation.IntDef

object ExternalLaunchVerifier {
    const val LAUNCH_MODE = "launch_mode"

    object LaunchMode {
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(value = [NONE, IN_APP, EXTERNAL_URL])
        annotation class ExternalLaunchMode

        const val NONE = 0
        const val IN_APP = 1
        const val EXTERNAL_URL = 2 // アプリ外URLからの起動
    }

    /**
     * Only EXTERNAL_URL yields true; NONE and IN_APP both yield false.
     */
    private fun isExternalLaunch(@LaunchMode.ExternalLaunchMode externalLaunchMode: Int): Boolean =
        externalLaunchMode == LaunchMode.EXTERNAL_URL

    /**
     * Intent から起動が外部URLからかどうかを判定して返します。
     */
    fun isExternalLaunch(intent: Intent): Boolean =
        isExternalLaunch(intent.getIntExtra(LAUNCH_MODE, LaunchMode.NONE))
}
