/*
 * Connects the mail sign-up screen's view model to presenter-side handlers. After construction,
 * init must run before anything else. It stores the tracker, credentials manager and registration
 * origin, attaches validity observers, text watchers and click listeners, and then requests a free
 * note ID on the main thread. Each helper closure holds this presenter and reaches the view model
 * and view only through its public fields.
 */
package mu.note.presentation.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.model.login.LoginProvider
import mu.note.model.login.RegisterFrom
import mu.note.repository.SessionsRepository
import mu.note.repository.SessionsRepositoryImpl
import mu.note.repository.UsersRepository
import mu.note.repository.UsersRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SecureCredentialsManager

/**
 * The constructor takes concrete types but stores them as interfaces, so the closures cast back to
 * SignUpWithMailActivity or UsersRepositoryImpl when they need concrete members.
 */
class SignUpWithMailPresenterImpl(
    view: SignUpWithMailActivity,
    viewModel: SignUpWithMailViewModel,
    usersRepository: UsersRepositoryImpl,
    sessionsRepository: SessionsRepositoryImpl,
    messageGenerator: MessageGenerator,
) : SignUpWithMailPresenter {
    val view: SignUpWithMailView = view
    val viewModel: SignUpWithMailViewModel = viewModel
    val usersRepository: UsersRepository = usersRepository
    val sessionsRepository: SessionsRepository = sessionsRepository
    val messageGenerator: MessageGenerator = messageGenerator
    var mailAddress: String = ""
    /**
     * These fields stay null until init runs, and readers such as the credential-saving closure
     * use safe calls on them.
     */
    var eventTracker: EventTracker? = null
    var secureCredentialsManager: SecureCredentialsManager? = null
    var registerFrom: RegisterFrom? = null
    var loginProvider: LoginProvider? = null
    var noteId: String? = null
    var password: String? = null
    var userName: String? = null
    var trackingUniqueId: String = ""

    override fun init(
        eventTracker: EventTracker,
        secureCredentialsManager: SecureCredentialsManager,
        trackingUniqueId: String?,
        registerFrom: RegisterFrom?,
    ) {
        this.eventTracker = eventTracker
        this.secureCredentialsManager = secureCredentialsManager
        // A missing tracking ID is stored as an empty string, so this field is never null.
        this.trackingUniqueId = trackingUniqueId.orEmpty()
        this.registerFrom = registerFrom
        // The provider is always EMAIL here, whatever the caller passes.
        loginProvider = LoginProvider.EMAIL
        // The cast always holds because the constructor accepts only an activity, and
        // LiveData.observe needs it as the lifecycle owner.
        val activity = view as SignUpWithMailActivity
        viewModel.isNoteIdValid.observe(activity, LoginStateObserver(viewModel, 1))
        viewModel.isMailAddressValid.observe(activity, LoginStateObserver(viewModel, 1))
        viewModel.isPasswordValid.observe(activity, LoginStateObserver(viewModel, 1))
        // Each watcher validates the field's text as it changes and updates the matching error and
        // validity flags in the view model.
        viewModel.userNameWatcher.value = SignUpWithMailPresenterImplInitClosure2(this)
        viewModel.confirmPasswordWatcher.value = SignUpWithMailPresenterImplInitClosure3(this)
        viewModel.passwordWatcher.value = SignUpWithMailPresenterImplInitClosure4(this)
        // The same listener class is used for both buttons, with the second argument telling them
        // apart.
        viewModel.continuePressed.value = SignUpWithMailClickListener(this, 0)
        viewModel.actionPressed.value = SignUpWithMailClickListener(this, 1)
        // A free note ID is suggested to start with.
        CoroutineScope(Dispatchers.Main).launch(
            block = SignUpWithMailPresenterImplGetAvailableUrlNameClosure(this, SignUpWithMailPresenterImplGetInitialNoteIdClosure(this))
        )
    }
}
