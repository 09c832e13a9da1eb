/*
 * Hosts the Compose screen for the screen mode and closes once the ViewModel's navigationState
 * becomes Close.
 */
package mu.note.presentation.setting

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

class ScreenModeChangeActivity : AppCompatActivity() {
    private val viewModel by viewModels<ScreenModeChangeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenModeChangeComponents.Init(viewModel)
        }
        // Observed with the activity as owner; None, the initial value, leaves the screen open.
        viewModel.navigationState.observe(this) { state ->
            if (state is ScreenModeChangeScreenState.Close) finish()
        }
    }
}
