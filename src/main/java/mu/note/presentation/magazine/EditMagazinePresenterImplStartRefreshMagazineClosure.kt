package mu.note.presentation.magazine

import mu.note.model.magazine.OurMagazineResponse

internal class EditMagazinePresenterImplStartRefreshMagazineClosure(
    private val presenter: EditMagazinePresenterImpl
) : (OurMagazineResponse?, Throwable?) -> Unit {
    override fun invoke(magazineResponse: OurMagazineResponse?, error: Throwable?) {
        presenter.viewModel.isLoading.k(false)

        val response = magazineResponse
        if (response != null) {
            presenter.viewModel.updateMagazine(response.generate())

            presenter.viewModel.isManager.k(response.isRoot || response.isAdmin)
            presenter.viewModel.isMember.k(response.isMember)

            presenter.viewModel.coverImageUrl.k(presenter.viewModel.magazine.value?.coverLandscapeSp)

            presenter.viewModel.notifyUpdated()

            presenter.viewModel.setNonMember(!response.isMember)
        } else {
            (presenter.view as EditMagazineActivity).showError(error)
        }
    }
}
