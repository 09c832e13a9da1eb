/*
 * Hosts the Compose password change screen and carries out its screenState: finishing, opening the
 * help page in a custom tab, or opening the password reset screen. The ViewModel comes from a
 * factory assembled here, so its use case, tracker and message generator are built with this
 * activity.
 */
package mu.note.presentation.setting

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import mu.note.presentation.login.UserPasswordResetActivity
import mu.note.repository.UserSettingRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.usecase.PasswordSettingsUseCaseImpl
import mu.note.util.MessageGenerator
import mu.note.util.WebBrowserOpener

// Changing the password: the current one and the new one.
class UserPasswordChangeActivity : AppCompatActivity() {
    /**
     * The factory lambda runs on the first access of viewModel, in onCreate. The initializer is
     * used only when no UserPasswordChangeViewModel exists yet for this activity, so a recreated
     * activity gets the existing instance back.
     */
    private val viewModel by viewModels<UserPasswordChangeViewModel> {
        val useCase = PasswordSettingsUseCaseImpl(UserSettingRepositoryImpl(this))
        val builder = InitializerViewModelFactoryBuilder()
        builder.addInitializer(
            UserPasswordChangeViewModel::class,
            UserPasswordChangeViewModelCompanionCreateFactoryClosure1x1(useCase, EventTracker(this), MessageGenerator(this)),
        )
        builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            UserPasswordChangeComponents.Init(viewModel)
        }
        // Any state not listed here, None included, is ignored.
        viewModel.screenState.observe(this) { screenState ->
            when (screenState) {
                is UserPasswordChangeScreenState.Close -> finish()
                is UserPasswordChangeScreenState.ShowHelp -> WebBrowserOpener.openCustomTab(this, screenState.helpUrl)
                is UserPasswordChangeScreenState.ShowPasswordReset ->
                    startActivity(Intent(this, UserPasswordResetActivity::class.java))
                else -> {}
            }
        }
    }
}
