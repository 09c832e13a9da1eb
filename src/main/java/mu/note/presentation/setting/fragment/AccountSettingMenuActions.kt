package mu.note.presentation.setting.fragment

import mu.note.R
import mu.note.model.url.WebConstants
import mu.note.service.NoteUrlService
import mu.note.util.SnackBarExecutor

// The account menus that open the creator's membership pages on the web (run once a note ID is set).
fun setupClickListener31(presenter: AccountSettingPresenterImpl): () -> Unit = {
    presenter.view.openWebPage(NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.MEMBERSHIP_SETTING))
}

/**
 * Only builds the closure, as setupClickListener31 does. The page opens when the closure is
 * invoked.
 */
fun setupClickListener34_1(presenter: AccountSettingPresenterImpl): () -> Unit = {
    presenter.view.openWebPage(NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.MEMBERSHIP_MANAGE))
}

/**
 * Same pattern: nothing opens until the returned closure runs.
 */
fun setupClickListener35_1(presenter: AccountSettingPresenterImpl): () -> Unit = {
    presenter.view.openWebPage(NoteUrlService.getUrl(WebConstants.NoteWebUrlPath.MEMBERS_CARD))
}

// The app update menu: says so when this is already the latest version.
fun onAppAvailableSelected(presenter: AccountSettingPresenterImpl): (Boolean) -> Unit = { available ->
    val view = presenter.view.binding?.root
    if (!available && view != null) SnackBarExecutor.show(view, view.context.getString(R.string.app_update_latest))
}
