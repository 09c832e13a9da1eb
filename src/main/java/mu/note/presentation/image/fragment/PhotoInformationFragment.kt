/*
 * Shows one photo's details and lets its owner act on them. onViewCreated binds a
 * PhotoInformationViewModel and gives it the keyword adapter, the description's keyboard action
 * and the click handlers. It then has PhotoInformationPresenterImpl show the photo taken from the
 * arguments. The presenter writes back into that same view model and reaches the screen only
 * through showMessage and showError.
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
import mu.note.adapter.image.PhotoKeywordSelectionAdapter
import mu.note.databinding.FragmentPhotoInformationBinding
import mu.note.model.image.Photo
import mu.note.presentation.editor.publish.EditorActionListener
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// A photo's title, description and keywords.
class PhotoInformationFragment : Fragment() {

    private var binding: FragmentPhotoInformationBinding? = null

    /**
     * Scoped to this fragment, so the state outlives a rebuilt view.
     */
    private val viewModel: PhotoInformationViewModel by lazy {
        ViewModelProvider(this).get(PhotoInformationViewModel::class.java)
    }

    val presenter: PhotoInformationPresenterImpl by lazy { PhotoInformationPresenterImpl(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_photo_information, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Set before the photo is shown, because showPhoto fills the keywords through this adapter
        // and skips them if it is missing.
        viewModel.keywordAdapter.value = PhotoKeywordSelectionAdapter(presenter)
        viewModel.descriptionEditorAction.value = EditorActionListener(presenter, 1)
        // Saving and the sharing switch both send the whole form; only the message shown
        // afterwards differs.
        viewModel.firstButtonClick.value = View.OnClickListener { presenter.updatePhoto(R.string.photo_saved) }
        viewModel.secondButtonClick.value = View.OnClickListener { presenter.deletePhoto() }
        viewModel.switchClick.value = View.OnClickListener { presenter.updatePhoto(R.string.photo_sharing_changed) }
        (arguments?.getSerializable(ARG_PHOTO) as Photo?)?.let { presenter.showPhoto(it) }
    }

    fun showMessage(message: String) {
        // Does nothing once the view is destroyed, so a late network result is dropped.
        SnackBarExecutor.show(binding?.root ?: return, message)
    }

    fun showError(error: Throwable?) {
        SnackBarExecutor.show(binding?.root ?: return, MessageGenerator(requireContext()).describeError(error))
    }

    override fun onDestroyView() {
        // Releases the view tree while the fragment itself may live on.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PHOTO = "photo"

        /**
         * The photo is stored as a Serializable under the key that onViewCreated reads back.
         */
        fun newInstance(photo: Photo): PhotoInformationFragment =
            PhotoInformationFragment().apply { arguments = Bundle().apply { putSerializable(ARG_PHOTO, photo) } }
    }
}
