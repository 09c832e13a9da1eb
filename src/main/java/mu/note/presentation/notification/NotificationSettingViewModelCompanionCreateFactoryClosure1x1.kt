/*
 * Creates NotificationSettingViewModel from four captured dependencies and ignores the
 * CreationExtras it receives, so it fits where a factory initializer taking extras is expected.
 */
package mu.note.presentation.notification

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewmodel.CreationExtras
import mu.note.tracking.EventTracker
import mu.note.usecase.NotificationSettingUseCase
import mu.note.util.MessageGenerator

internal class NotificationSettingViewModelCompanionCreateFactoryClosure1x1(
    private val useCase: NotificationSettingUseCase?,
    private val notificationManager: NotificationManagerCompat?,
    private val messageGenerator: MessageGenerator?,
    private val eventTracker: EventTracker?
) : (CreationExtras) -> NotificationSettingViewModel {
    /**
     * Each call builds a new instance that shares the same dependency objects.
     */
    override fun invoke(extras: CreationExtras): NotificationSettingViewModel {
        return NotificationSettingViewModel(
            useCase,
            notificationManager,
            messageGenerator,
            eventTracker
        )
    }
}
