/*
 * Shows the list of categories. The layout binds to CategoryListViewModel, and
 * CategoryListPresenterImpl fills the view model in onCreate once the binding is set up. Up
 * navigation only finishes the activity.
 */
package mu.note.presentation.category

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityCategoryListBinding

class CategoryListActivity : AppCompatActivity() {
    /**
     * Lazy, so setContentView runs on first access in onCreate, after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityCategoryListBinding>(this, R.layout.activity_category_list)
    }

    private val viewModel by lazy { ViewModelProvider(this).get(CategoryListViewModel::class.java) }

    private val presenter by lazy { CategoryListPresenterImpl(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.mViewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Runs after the binding has its view model and lifecycle owner, so the values the
        // presenter posts show up at once.
        presenter.init()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
