/*
 * After a successful cover deletion, clears the magazine's coverKey and resubmits the magazine
 * through startUpdateMagazine, so the request goes out without a cover key; a failure is shown as
 * an error.
 */
package mu.note.presentation.magazine

internal class EditMagazinePresenterImplStartUpdateClosure2(
    private val presenter: EditMagazinePresenterImpl
) : (Boolean, Throwable?) -> Unit {
    override fun invoke(success: Boolean, error: Throwable?) {
        if (success) {
            val magazine = presenter.viewModel.magazine.value
            magazine?.coverKey = null

            presenter.startUpdateMagazine()
        } else {
            (presenter.view as EditMagazineActivity).showError(error)
        }
    }
}
