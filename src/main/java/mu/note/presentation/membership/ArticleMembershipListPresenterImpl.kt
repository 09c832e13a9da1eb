/*
 * Keeps the selection in the adapter and, after each change, sends the note's full permission
 * list, undoing the change if saving fails.
 */
package mu.note.presentation.membership

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.membership.ArticleMembershipListAdapter
import mu.note.model.membership.Membership
import mu.note.model.membership.MembershipPermission
import mu.note.model.note.Note
import mu.note.repository.MembershipRepository
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// Which membership plans a note is shown to: each change is saved at once.
class ArticleMembershipListPresenterImpl(
    val view: ArticleMembershipListActivity,
    val viewModel: ArticleMembershipListViewModel,
    val membershipRepository: MembershipRepository,
    val note: Note,
) : ArticleMembershipListAdapter.ArticleMembershipListAdapterListener {

    override fun onMembershipSelectionChanged(membership: Membership, isSelected: Boolean) {
        // Without an adapter there is nothing to change.
        val adapter = viewModel.adapter.value ?: return
        // A plan of another kind can't be chosen together with this one.
        if (isSelected && adapter.hasOtherSelected(membership)) {
            adapter.items.filter { it.kind != membership.kind && it.isSelected }.forEach { adapter.updateSelection(it, false) }
        }
        adapter.updateSelection(membership, isSelected)
        val selected = adapter.items.filter { it.isSelected }
        // The kind of the first selected plan carries every selected key; e.g. selected plans k1
        // and k2 give one entry with [k1, k2], and no selection sends an empty list.
        val permissions = selected.firstOrNull()?.kind?.value?.let { listOf(MembershipPermission(it, selected.map { m -> m.key })) }.orEmpty()
        CoroutineScope(Dispatchers.Main).launch {
            try {
                membershipRepository.setPermissions(note.key, permissions)
            } catch (e: Throwable) {
                // Only this plan's selection is restored; plans deselected above stay deselected.
                adapter.updateSelection(membership, !isSelected)
                SnackBarExecutor.show(view.binding.root, MessageGenerator(view).describeError(e))
            }
        }
    }
}
