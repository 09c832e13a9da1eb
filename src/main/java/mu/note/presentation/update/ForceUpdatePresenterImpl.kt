package mu.note.presentation.update

import mu.note.R
import mu.note.presentation.magazine.fragment.ClickActionListener

// The installed version is no longer supported: the only way on is the store page.
class ForceUpdatePresenterImpl(
    val view: ForceUpdateActivity,
    val viewModel: ForceUpdateViewModel,
) {
    /**
     * Fills the texts from string resources and sets the one action button's listener.
     */
    fun init() {
        viewModel.titleText.value = view.getString(R.string.force_update_title)
        viewModel.subtitleText.value = view.getString(R.string.force_update_message)
        viewModel.actionClick.value = ClickActionListener(this, 25)
    }
}
