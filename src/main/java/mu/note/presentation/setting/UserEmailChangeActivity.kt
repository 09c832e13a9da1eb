/*
 * Hosts the email-change screen: Compose draws the UI from the view model, and the activity acts
 * on the view model's screenState LiveData. A Close state finishes the activity,
 * ShowUserVerification opens the verification screen and ShowCustomTab opens its URL. Other code
 * writes screenState too: the toolbar home button sets Close, and destruction resets it to None.
 */
package mu.note.presentation.setting

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import mu.note.repository.CurrentUserRepositoryImpl
import mu.note.repository.UserSettingRepositoryImpl
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.WebBrowserOpener

class UserEmailChangeActivity : AppCompatActivity() {
    /**
     * This factory runs only when no UserEmailChangeViewModel is stored for this activity yet; it
     * wires the use case and helpers with this activity as context.
     */
    private val viewModel by viewModels<UserEmailChangeViewModel> {
        val useCase = UserEmailChangeUseCaseImpl(
            currentUserRepository = CurrentUserRepositoryImpl(this),
            userSettingRepository = UserSettingRepositoryImpl(this),
        )
        val messageGenerator = MessageGenerator(this)
        val eventTracker = EventTracker(this)
        val builder = InitializerViewModelFactoryBuilder()
        builder.addInitializer(
            UserEmailChangeViewModel::class,
            UserEmailChangeViewModelCompanionCreateFactoryClosure1x1(useCase, messageGenerator, eventTracker),
        )
        builder.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            UserEmailChangeComponents.Init(viewModel)
        }
        viewModel.screenState.observe(this) { screenState ->
            when (screenState) {
                is UserEmailChangeScreenState.Close -> finish()
                is UserEmailChangeScreenState.ShowUserVerification -> {
                    // Reset before launching so that an activity recreated around the retained
                    // view model does not open verification again.
                    viewModel.screenState.value = UserEmailChangeScreenState.None
                    startActivity(Intent(this, UserVerificationActivity::class.java))
                }
                is UserEmailChangeScreenState.ShowCustomTab -> WebBrowserOpener.openCustomTab(this, screenState.url)
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.screenState.removeObservers(this)
        // Clearing here keeps a recreated activity from acting on a leftover Close or custom-tab
        // state.
        viewModel.screenState.value = UserEmailChangeScreenState.None
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Home is routed through the observer above, which calls finish().
            viewModel.screenState.value = UserEmailChangeScreenState.Close
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Nothing is tracked when the view model's eventTracker is null.
        viewModel.eventTracker?.trackScreenView("UserEmailChangeActivity")
    }
}
