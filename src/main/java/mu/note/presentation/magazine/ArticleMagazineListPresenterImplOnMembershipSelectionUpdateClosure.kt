/*
 * Completion with the shape UpdateNoteToMembershipClosure calls: it passes the captured plan and
 * tap state, with the success flag and error, to handleMembershipSelectionResult.
 */
package mu.note.presentation.magazine

import mu.note.model.membership.Membership
import mu.note.model.membership.MembershipPermissionsResponse

// The plan's change came back: the row and a toast follow it.
internal class ArticleMagazineListPresenterImplOnMembershipSelectionUpdateClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val membership: Membership,
    private val selected: Boolean,
) : (MembershipPermissionsResponse?, Boolean, Throwable?) -> Unit {
    override fun invoke(response: MembershipPermissionsResponse?, success: Boolean, error: Throwable?) {
        presenter.handleMembershipSelectionResult(membership, selected, success, error)
    }
}
