/*
 * Shows the forced-update screen. The binding, view model and presenter are created lazily and
 * wired together in onCreate: the binding gets the view model and this activity as its lifecycle
 * owner, then the presenter fills in the texts and the button. Back closes every activity in the
 * task instead of returning to an earlier screen.
 */
package mu.note.presentation.update

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityForceUpdateBinding

class ForceUpdateActivity : AppCompatActivity() {
    /**
     * The first access, in onCreate, inflates the layout and makes it the content view.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityForceUpdateBinding>(this, R.layout.activity_force_update)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(ForceUpdateViewModel::class.java) }

    private val presenter by lazy { ForceUpdatePresenterImpl(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        presenter.init()
        // There is no going back past a forced update.
        onBackPressedDispatcher.addCallback(this) { finishAffinity() }
    }
}
