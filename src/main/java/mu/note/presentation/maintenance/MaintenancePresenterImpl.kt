/*
 * Writes the maintenance screen's title, message, button text and click listener into the
 * ViewModel in a single init call.
 */
package mu.note.presentation.maintenance

import android.content.Context
import mu.note.R
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.service.FirebaseService

// Shows the maintenance notice set in Remote Config, with the app's defaults where it is empty.
class MaintenancePresenterImpl(
    val view: MaintenanceActivity,
    val viewModel: MaintenanceViewModel,
    val context: Context,
) {
    fun init() {
        // Without a remote config data source, store is null and every text falls back to its
        // string resource.
        val store = FirebaseService.remoteConfigLocalDataSource?.fetchCurrentDataStore()
        // takeUnless turns an empty text into null, so both null and "" fall back to the default.
        viewModel.title.value = store?.maintenanceTitle.takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.maintenance_default_title)
        viewModel.message.value = store?.maintenanceMessage.takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.maintenance_default_message)
        viewModel.buttonText.value = store?.maintenanceButtonTitle.takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.maintenance_default_button_title)
        viewModel.buttonClick.value = ClickActionListener(this, 1)
    }
}
