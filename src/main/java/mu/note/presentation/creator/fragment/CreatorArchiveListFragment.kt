/*
 * Builds the Archives tab for the User in the "User" argument and loads its archive sections into
 * a CreatorArchiveAdapter. Pull to refresh and a tap on the empty notice both call load, which
 * replaces the list on success and keeps it on failure.
 */
package mu.note.presentation.creator.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.FragmentCreatorArchiveListBinding
import mu.note.model.archive.CreatorArchiveContent
import mu.note.model.creator.User
import mu.note.net.NoteClient
import mu.note.recyclerview.CreatorArchiveAdapter

// A creator's Archives tab: a row a year, then one a month, newest first; a month opens its notes.
class CreatorArchiveListFragment : Fragment() {

    private val viewModel by lazy { ViewModelProvider(this).get(CreatorArchiveListViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentCreatorArchiveListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_creator_archive_list, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        // A missing or non-User argument gives the adapter a null user, and the request then gets
        // a null urlName.
        val user = arguments?.getSerializable("User") as? User
        viewModel.noteAdapter.value = CreatorArchiveAdapter(user)
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { load() }
        viewModel.emptyNoteClickListener.value = View.OnClickListener { load() }
        load()
        return binding.root
    }

    private fun load() {
        val adapter = viewModel.noteAdapter.value ?: return
        viewModel.refreshing.value = true
        // Runs in the fragment's lifecycleScope, so the request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            try {
                val sections = NoteClient.builder(requireContext()).fetchCreatorArchiveSectionList(adapter.user?.urlName).data.orEmpty()
                adapter.clear()
                adapter.addAll(CreatorArchiveContent.convert(sections))
                // Example: an empty response clears the list, shows the empty notice and hides the
                // error view.
                viewModel.emptyNoticeViewShow.value = adapter.items.isEmpty()
                viewModel.loadingErrorViewShow.value = false
            } catch (e: Throwable) {
                // On failure the old rows stay; the error view shows only when there are none.
                viewModel.loadingErrorViewShow.value = adapter.items.isEmpty()
            }
            viewModel.refreshing.value = false
        }
    }
}
