/*
 * Shows the maintenance screen: the layout binds to MaintenanceViewModel, and
 * MaintenancePresenterImpl fills its texts and button listener once in onCreate.
 */
package mu.note.presentation.maintenance

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityMaintenanceBinding

class MaintenanceActivity : AppCompatActivity() {
    /**
     * Lazy, so setContentView runs on first access, which happens in onCreate after super.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityMaintenanceBinding>(this, R.layout.activity_maintenance)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(MaintenanceViewModel::class.java) }

    private val presenter by lazy { MaintenancePresenterImpl(this, viewModel, this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        presenter.init()
    }
}
