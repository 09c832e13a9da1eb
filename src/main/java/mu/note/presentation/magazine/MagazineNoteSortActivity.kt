/*
 * Lets the user arrange a magazine's notes. onCreate reads the magazine under its class-name key
 * and gives the view model a fresh MagazineNoteSortAdapter and click listeners. It then asks the
 * presenter to fetch the notes.
 */
package mu.note.presentation.magazine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.adapter.magazine.MagazineNoteSortAdapter
import mu.note.databinding.ActivityMagazineNoteSortBinding
import mu.note.model.magazine.Magazine

// The magazine's notes, to arrange them.
class MagazineNoteSortActivity : AppCompatActivity() {

    val binding: ActivityMagazineNoteSortBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_magazine_note_sort)
    }

    private val viewModel: MagazineNoteSortViewModel by lazy {
        ViewModelProvider(this).get(MagazineNoteSortViewModel::class.java)
    }

    val presenter: MagazineNoteSortPresenterImpl by lazy { MagazineNoteSortPresenterImpl(this, viewModel) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Without the magazine the activity finishes before any fetch.
        val magazine = intent.getSerializableExtra(Magazine::class.java.name) as Magazine? ?: return finish()
        // The adapter must exist before fetchNotes, which writes into viewModel.adapter.value and
        // would drop its result on null.
        viewModel.adapter.value = MagazineNoteSortAdapter()
        viewModel.clickData.value = MagazineNoteSortClickListener(presenter, 0)
        // The switch gets its listener directly, not through the view model.
        binding.sortSwitch.setOnClickListener(MagazineNoteSortClickListener(presenter, 1))
        viewModel.emptyTextData.value = getString(R.string.empty_note_list)
        // Tapping the empty view retries the same fetch.
        viewModel.emptyClick.value = View.OnClickListener { presenter.fetchNotes(magazine) }
        presenter.fetchNotes(magazine)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
