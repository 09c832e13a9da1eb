/*
 * When invoked as a (Composer?, Int) function, re-runs components.Init with the stored view model,
 * flags and defaults.
 */
package mu.note.presentation.notification

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class NotificationSettingComponentsInitClosure2(
	private val components: NotificationSettingComponents,
	private val viewModel: NotificationSettingViewModel,
	private val changed: Int,
	private val defaults: Int
) : Function2<Composer?, Int, Unit> {
	override fun invoke(composer: Composer?, changed1: Int) {
		// The incoming changed1 is ignored and the stored flags are used.
		components.Init(
			viewModel,
			composer,
			updateChangedFlags(changed or 0x1),
			defaults
		)
	}
}
