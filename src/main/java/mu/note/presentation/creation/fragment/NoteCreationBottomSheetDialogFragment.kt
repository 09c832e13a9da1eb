/*
 * A bottom sheet that binds NoteCreationBottomSheetDialogViewModel to its layout. It lets
 * NoteCreationBottomSheetDialogPresenterImpl place the click listeners and the drafts adapter
 * there. The presenter dismisses this sheet itself after each choice.
 */
package mu.note.presentation.creation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mu.note.R
import mu.note.databinding.FragmentNewPostNoteBottomSheetBinding
import mu.note.repository.NoteListRepositoryImpl
import mu.note.tracking.EventTracker

class NoteCreationBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Present only between onCreateView and onDestroyView; it is cleared so the sheet keeps no
     * views after they are destroyed.
     */
    private var binding: FragmentNewPostNoteBottomSheetBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(NoteCreationBottomSheetDialogViewModel::class.java) }

    val presenter by lazy { NoteCreationBottomSheetDialogPresenterImpl(this, viewModel, NoteListRepositoryImpl(requireContext())) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_post_note_bottom_sheet, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        // Runs on each new view. The lazy presenter is built here at first use, and its
        // requireContext needs the fragment attached.
        presenter.init(EventTracker(requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
