/*
 * Maps each screen mode to a lowercase string key and a title string resource.
 */
package mu.note.model.setting

import androidx.annotation.StringRes
import mu.note.R

enum class ScreenUIState {
    DEVICE_SYNC,
    LIGHT,
    DARK;

    companion object {
        /**
         * Matches case-sensitively against the lowercase name, so "dark" returns DARK, but "Dark"
         * or null returns null.
         */
        fun find(
            state: String?,
        ): ScreenUIState? {
            for (screenUIState in values()) {
                if (screenUIState.state == state) {
                    return screenUIState
                }
            }
            return null
        }
    }

    @get:StringRes
    val titleResourceId: Int
        get() = when (this) {
            DEVICE_SYNC -> R.string.screen_mode_device_setting_usage
            LIGHT -> R.string.light_mode
            DARK -> R.string.dark_mode
        }

    val state: String
        get() = name.lowercase()
}
