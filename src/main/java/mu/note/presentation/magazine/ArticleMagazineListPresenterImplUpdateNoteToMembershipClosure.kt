/*
 * Suspend job that rebuilds the selected keys for the tapped plan's kind from the membership
 * adapter and sends them. On success it passes the reply's first permission to completion.
 */
package mu.note.presentation.magazine

import kotlinx.coroutines.CoroutineScope
import mu.note.model.membership.Membership
import mu.note.model.membership.MembershipPermission

// Switches the note's plans of this kind: the tapped plan is added to or taken from the selected ones.
internal class ArticleMagazineListPresenterImplUpdateNoteToMembershipClosure(
    private val presenter: ArticleMagazineListPresenterImpl,
    private val noteKey: String,
    private val completion: (mu.note.model.membership.MembershipPermissionsResponse?, Boolean, Throwable?) -> Unit,
    private val membership: Membership,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no adapter the list is empty, so only the tapped key is sent, and only if it was
        // unselected.
        val items = presenter.viewModel.membershipAdapter.value?.items.orEmpty()
        // Example: A and B of kind K are selected and C of another kind is selected. Tapping
        // selected B sends [A]; tapping unselected D of kind K sends [A, B, D]; C is never sent.
        val keys = items.filter { it.kind == membership.kind && it.isSelected && it.key != membership.key }.map { it.key } +
            if (membership.isSelected) emptyList() else listOf(membership.key)
        try {
            val response = presenter.membershipRepository.setPermissions(noteKey, listOf(MembershipPermission(membership.kind.value, keys)))
            // Only the first entry of the reply's data is passed on.
            completion(response.data?.firstOrNull(), true, null)
        } catch (e: Throwable) {
            completion(null, false, e)
        }
    }
}
