package mu.note.presentation.magazine

import mu.note.model.membership.Membership

// The plan's change came back: the row and a toast follow it.
internal class ArticleMagazineListPresenterImplOnMembershipSelectionUpdateClosure3(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val membership: Membership,
    private val selected: Boolean,
) : (Boolean, Throwable?) -> Unit {
    /**
     * This matches the two-argument form above: the plan and its selected state pass through
     * unchanged.
     */
    override fun invoke(success: Boolean, error: Throwable?) {
        presenter.handleMembershipSelectionResult(membership, selected, success, error)
    }
}
