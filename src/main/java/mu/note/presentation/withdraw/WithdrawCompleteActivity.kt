/*
 * Shows the withdrawal-complete screen, whose only exit is the start screen. A back press does not
 * finish this activity. Instead it sets screenState to Close, and the observer starts
 * StartActivity with LaunchFrom.INTERNAL. The state is reset to None on destroy so a recreated
 * instance does not launch the start screen again.
 */
package mu.note.presentation.withdraw

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import mu.note.model.launch.LaunchFrom
import mu.note.presentation.start.StartActivity
import mu.note.tracking.EventTracker

class WithdrawCompleteActivity : AppCompatActivity() {
    private val viewModel: WithdrawCompleteViewModel by viewModels {
        val builder = InitializerViewModelFactoryBuilder()
        builder.addInitializer(
            WithdrawCompleteViewModel::class,
            WithdrawCompleteViewModelCompanionCreateFactoryClosure1x1(EventTracker(this))
        )
        builder.build()
    }

    override fun onCreate(savedInstateState: Bundle?) {
        super.onCreate(savedInstateState)
        setContent {
            WithdrawCompleteComponents.Init(viewModel)
        }

        viewModel.screenState.observe(this) {
            when (it) {
                WithdrawCompleteScreenState.Close -> {
                    // This activity is not finished; what happens to the back stack depends on the
                    // intent StartActivity builds.
                    startActivity(StartActivity.newIntent(this, LaunchFrom.INTERNAL))
                }

                WithdrawCompleteScreenState.None -> {
                    // 無し
                }
            }
        }

        // The callback is bound to this activity's lifecycle and replaces the default back
        // behaviour, so back never simply closes this screen.
        onBackPressedDispatcher.addCallback(this) {
            viewModel.screenState.value = WithdrawCompleteScreenState.Close
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.screenState.value = WithdrawCompleteScreenState.None
    }

    override fun onResume() {
        super.onResume()
        viewModel.eventTracker?.trackScreenView("WithdrawCompleteActivity")
    }
}
