/*
 * Shows the point information links. Its presenter puts one click listener per link into the view
 * model; the screen can show a snack bar from a string resource.
 */
package mu.note.presentation.point

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityPointAboutBinding
import mu.note.util.SnackBarExecutor

/** About note points: the links to the point pages. */
class PointAboutActivity : AppCompatActivity() {

    val binding: ActivityPointAboutBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_point_about)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(PointAboutViewModel::class.java) }

    private val presenter by lazy { PointAboutPresenterImpl(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.init()
    }

    /**
     * Takes a string resource id, not text.
     */
    fun showMessage(message: Int) = SnackBarExecutor.show(binding.root, getString(message))

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
