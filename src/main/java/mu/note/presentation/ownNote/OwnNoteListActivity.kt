/*
 * Sets up the own-note screen: a pager with one OwnNoteContentListFragment per OwnNoteType, tab
 * titles in the same type order, and a filter button. The radio button and the icon both open a
 * month filter sheet built from the months the server reports. The chosen month lives in the
 * activity-scoped OwnNoteListViewModel, which each tab also reads.
 */
package mu.note.presentation.ownNote

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityOwnNoteListBinding
import mu.note.model.ownNote.OwnNoteType
import mu.note.net.NoteClient
import mu.note.presentation.bottomSheet.fragment.OwnNoteListFilterBottomSheetDialogFragment
import mu.note.presentation.ownNote.fragment.OwnNoteContentListFragment

// The user's own notes: one tab per kind (all, published, draft, reserved), narrowed by a month filter.
class OwnNoteListActivity : AppCompatActivity(), OwnNoteListFilterBottomSheetDialogFragment.OnClickFilterListener {

    private val binding: ActivityOwnNoteListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_own_note_list)
    }

    /**
     * Scoped to the activity, so the tab fragments get this same instance and its
     * selectedYearMonth.
     */
    val viewModel: OwnNoteListViewModel by lazy { ViewModelProvider(this).get(OwnNoteListViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarPagerBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The filter button starts out labelled with the all string.
        viewModel.radioButtonText.value = getString(R.string.all)
        viewModel.radioButtonClickListener.value = View.OnClickListener { showFilter() }
        viewModel.iconClickListener.value = View.OnClickListener { showFilter() }
        binding.notePager.adapter = object : FragmentStateAdapter(this) {
            // One page per OwnNoteType; position n must mean the same type here, in newInstance
            // and in forPosition.
            override fun getItemCount(): Int = OwnNoteType.values().size

            override fun createFragment(position: Int): Fragment = OwnNoteContentListFragment.newInstance(position)
        }
        TabLayoutMediator(binding.tabLayout, binding.notePager) { tab, position ->
            tab.setText(OwnNoteType.forPosition(position).titleId)
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    // Offers the months that have notes.
    private fun showFilter() {
        CoroutineScope(Dispatchers.Main).launch {
            val months = try {
                // Months without a yearMonth are dropped, and no data gives an empty list.
                NoteClient.builder(this@OwnNoteListActivity).fetchOwnNoteListArchives().data.orEmpty().mapNotNull { it.yearMonth }
            } catch (e: Throwable) {
                // On any failure no sheet is shown.
                return@launch
            }
            // The request can finish after the activity is destroyed or has saved its state, and
            // showing a dialog fragment then throws, so the sheet is skipped in that case.
            if (isDestroyed || supportFragmentManager.isStateSaved) return@launch
            OwnNoteListFilterBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList("date", ArrayList(months))
                    // Null while the view model holds no month.
                    putString("selectedFilterDate", viewModel.selectedYearMonth.value)
                }
            }.show(supportFragmentManager, "OwnNoteListFilter")
        }
    }
}
