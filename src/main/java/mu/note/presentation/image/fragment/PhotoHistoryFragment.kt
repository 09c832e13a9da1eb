/*
 * Lists the notes in a photo's history, read from the photo passed in the arguments, and opens
 * notes, authors or comments from them. The list is built once in onViewCreated; menu, share,
 * like, report and remove do nothing here.
 */
package mu.note.presentation.image.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.adapter.noteList.NoteListAdapter
import mu.note.databinding.FragmentPhotoHistoryBinding
import mu.note.model.creator.User
import mu.note.model.image.Photo
import mu.note.model.note.Note
import mu.note.presentation.comment.CommentListActivity
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.web.noteDetail.NoteDetailActivity
import mu.note.receiver.ShareHistoryConstants

// The notes that used a photo (its history), each opening the note.
class PhotoHistoryFragment : Fragment(), NoteListAdapter.NoteListAdapterCallback {

    /**
     * Set in onCreateView, cleared in onDestroyView.
     */
    private var binding: FragmentPhotoHistoryBinding? = null

    private val viewModel: PhotoHistoryViewModel by lazy {
        ViewModelProvider(this).get(PhotoHistoryViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_history, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // History entries without content are dropped, and a missing photo gives an empty list:
        // two entries, one without content, give one note.
        val notes = (arguments?.getSerializable(ARG_PHOTO) as Photo?)?.historyList.orEmpty().mapNotNull { it.content }
        viewModel.adapter.value = NoteListAdapter(this, null).apply { setItems(notes) }
        // The empty text shows only when no note remains.
        viewModel.isVisibleEmptyNoteText.value = notes.isEmpty()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Opens the note's detail screen by its key.
     */
    override fun onNoteClicked(note: Note) {
        startActivity(NoteDetailActivity.createIntent(requireContext(), note.key, null, null))
    }

    override fun onNoteMenuClicked(target: View, note: Note) = Unit

    /**
     * A reaction opens the note's detail instead of reacting here.
     */
    override fun onNoteReactionChanged(note: Note, reaction: Int) = onNoteClicked(note)

    override fun onNoteShared(note: Note, provider: ShareHistoryConstants.Provider) = Unit

    /**
     * Opens the author's creator page from the user object.
     */
    override fun onUserClicked(user: User) {
        startActivity(CreatorActivity.createIntent(requireContext(), null, user))
    }

    override fun onNoteLikeToggled(note: Note) = Unit

    /**
     * Opens the note's comment list by its key.
     */
    override fun onNoteCommented(note: Note) {
        startActivity(CommentListActivity.createIntent(requireContext(), note.key))
    }

    override fun onNoteReported(note: Note) = Unit

    override fun onNoteRemoved(note: Note) = Unit

    companion object {
        private const val ARG_PHOTO = "photo"

        /**
         * The photo travels as a serializable argument so it survives recreation.
         */
        fun newInstance(photo: Photo): PhotoHistoryFragment =
            PhotoHistoryFragment().apply { arguments = Bundle().apply { putSerializable(ARG_PHOTO, photo) } }
    }
}
