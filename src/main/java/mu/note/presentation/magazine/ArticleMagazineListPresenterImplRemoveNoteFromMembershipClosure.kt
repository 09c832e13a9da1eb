/*
 * Suspend job that sends an empty permission list for the note and reports (true, null) or (false,
 * error) through completion.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.model.membership.Membership

// Stops showing the note to the plan's members only.
internal class ArticleMagazineListPresenterImplRemoveNoteFromMembershipClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val noteKey: String,
    private val membership: Membership,
    private val completion: (Boolean, Throwable?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            presenter.membershipRepository.setPermissions(noteKey, emptyList())
            completion(true, null)
        } catch (e: Throwable) {
            completion(false, e)
        }
    }
}
