package mu.note.presentation.setting

import mu.note.repository.AuthRepository
import mu.note.repository.AuthRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator

class SMSVerificationPresenterImpl(
    view: SMSVerificationActivity,
    val viewModel: SMSVerificationViewModel,
    authRepository: AuthRepositoryImpl,
    val messageGenerator: MessageGenerator
): SMSVerificationPresenter {

    /**
     * PresenterがViewを扱う為の変数
     */
    val view: SMSVerificationView = view

    /**
     * Presenterが認証に関するデータにアクセスするための変数
     */
    val authRepository: AuthRepository = authRepository

    lateinit var eventTracker: EventTracker


}
