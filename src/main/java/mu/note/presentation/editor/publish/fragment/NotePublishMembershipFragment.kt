/*
 * Shows the membership part of the publish screen through a data-bound layout. The layout is tied
 * to the NotePublishViewModel that belongs to the host activity. The binding exists only between
 * onCreateView and onDestroyView.
 */
package mu.note.presentation.editor.publish.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import mu.note.R
import mu.note.databinding.FragmentNotePublishMembershipBinding
import mu.note.presentation.editor.publish.NotePublishViewModel

class NotePublishMembershipFragment : Fragment() {
    var binding: FragmentNotePublishMembershipBinding? = null
    val viewModel: NotePublishViewModel by lazy {
        // Scoped to the activity, so this fragment and the activity read and write the same model
        // instance.
        ViewModelProvider(requireActivity()).get(NotePublishViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentNotePublishMembershipBinding>(inflater, R.layout.fragment_note_publish_membership, container, false).let {
            binding = it
            it.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view while the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Safe to unwrap because onViewCreated runs after onCreateView has set the binding. Change
        // animations are turned off for the membership list.
        binding!!.run {
            setViewModel(this@NotePublishMembershipFragment.viewModel)
            // Ties bound observers to the view's lifecycle, so updates stop once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            (membershipList.itemAnimator as DefaultItemAnimator?)?.run { supportsChangeAnimations = false }
        }
    }
}
