package mu.note.presentation.image.fragment

import mu.note.adapter.image.PhotoKeywordSelectionAdapter
import mu.note.model.image.Photo

// A photo's details being edited: its keywords are added on the keyboard's done action.
class PhotoInformationPresenterImpl(
    val view: PhotoInformationFragment,
    val viewModel: PhotoInformationViewModel,
) : PhotoKeywordSelectionAdapter.PhotoKeywordSelectionAdapterListener {

    fun showPhoto(photo: Photo) {
        viewModel.photo.value = photo
        viewModel.description.value = photo.description
        viewModel.photoVisible.value = photo.photoUrl != null
        viewModel.photoHintVisible.value = photo.photoUrl == null
        viewModel.keywordAdapter.value?.setItems(photo.keywordList.orEmpty().mapNotNull { it.text })
    }
}
