/*
 * Suspend job that sends one permission entry for this plan and reports (true, null) or (false,
 * error) through completion.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.model.membership.Membership
import mu.note.model.membership.MembershipPermission

// Shows the note to the members of the plan.
internal class ArticleMagazineListPresenterImplRegisterNoteToMembershipClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val noteKey: String,
    private val membership: Membership,
    private val completion: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The entry has the plan's kind and only its key; for example, plan key k1 gives one
            // entry with keys [k1].
            presenter.membershipRepository.setPermissions(noteKey, listOf(MembershipPermission(membership.kind.value, listOf(membership.key))))
            completion(true, null)
        } catch (e: Throwable) {
            completion(false, e)
        }
    }
}
