/*
 * Applies a fetched OurMagazineResponse to the view model: it clears the loading flag, stores the
 * generated magazine, derives the manager and member flags and the cover URL, then notifies
 * observers. Without a response it shows the error on the activity.
 */
package mu.note.presentation.magazine

import mu.note.model.magazine.OurMagazineResponse

internal class EditMagazinePresenterImplStartRefreshMagazineClosure(
    private val presenter: EditMagazinePresenterImpl
) : (OurMagazineResponse?, Throwable?) -> Unit {
    override fun invoke(magazineResponse: OurMagazineResponse?, error: Throwable?) {
        presenter.viewModel.isLoading.value = false

        val response = magazineResponse
        if (response != null) {
            presenter.viewModel.updateMagazine(response.generate())

            presenter.viewModel.isManager.value = response.isRoot() || response.isAdmin()
            presenter.viewModel.isMember.value = response.isMember()

            // Read after updateMagazine has run, so it follows the magazine just stored.
            presenter.viewModel.coverImageUrl.value = presenter.viewModel.magazine.value?.coverLandscapeSp

            presenter.viewModel.notifyUpdated()

            presenter.viewModel.setNonMember(!response.isMember())
        } else {
            (presenter.view as EditMagazineActivity).showError(error)
        }
    }
}
