/*
 * Binds each Note into an own-note list row and gives the row a settings button that leads to a
 * per-note popup menu. Binding sets the header image visibility and the status label background,
 * copies status flags onto the note, and attaches click listeners. The companion's showNoteMenu
 * asks the presenter for membership permissions, and only inside that callback does it build,
 * filter and show the menu. The permissions may be null, and the membership action depends on
 * them. Each menu action either hands the note to the presenter or starts an activity from the
 * presenter's view, cast to OwnNoteContentListFragment.
 */
package mu.note.adapter.ownNote

import android.content.Intent
import android.view.View
import android.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.LoadingAdapter
import mu.note.adapter.noteList.NoteClickListener
import mu.note.databinding.RowOwnNoteListItemBinding
import mu.note.model.claimObjection.ClaimObjection
import mu.note.model.claimObjection.ClaimObjectionConstants
import mu.note.model.login.RegisterFrom
import mu.note.model.login.RegisterFromType
import mu.note.model.membership.MembershipPermissionsResponse
import mu.note.model.note.Note
import mu.note.presentation.bottomSheet.fragment.LoginSuggestionBottomSheetDialogFragment
import mu.note.presentation.claimObjection.ClaimObjectionActivity
import mu.note.presentation.magazine.ArticleMagazineListActivity
import mu.note.presentation.magazine.ArticleMagazineListMode
import mu.note.presentation.membership.ArticleMembershipListActivity
import mu.note.presentation.ownNote.fragment.OwnNoteContentListFragment
import mu.note.presentation.ownNote.fragment.OwnNoteContentListPresenterImpl
import mu.note.presentation.setting.NoteIdRegisterActivity
import mu.note.service.AccountService
import mu.note.util.ClipboardExecutor
import mu.note.util.NoteEditorOpener
import mu.note.util.WebBrowserOpener
import mu.note.widget.BindingHolder

class OwnNoteListAdapter(callback: OwnNoteContentListPresenterImpl) : LoadingAdapter<Note>() {

    /**
     * Typed as an empty interface, so every use in showNoteMenu casts it back to
     * OwnNoteContentListPresenterImpl.
     */
    val callback: OwnNoteListAdapterCallback = callback

    interface OwnNoteListAdapterCallback

    override fun onBindItemViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // The hard cast works because onCreateItemViewHolder only inflates row_own_note_list_item;
        // a holder with any other binding would throw ClassCastException.
        val binding = holder.binding as RowOwnNoteListItemBinding
        val note = getItem(position) ?: return

        if (note.hasHeaderImage) {
            // GONE, not INVISIBLE, so a row without a header image takes no space for it.
            binding.rowOwnNoteListItemHeaderImage.visibility = View.VISIBLE
        } else {
            binding.rowOwnNoteListItemHeaderImage.visibility = View.GONE
        }

        when {
            // The first true branch wins, so a note that is both published and frozen gets the
            // published background.
            note.isNotePublished ->
                binding.rowOwnNoteListItemStatusLabel.setBackgroundResource(R.drawable.background_note_status_published)
            note.isNoteDraft ->
                binding.rowOwnNoteListItemStatusLabel.setBackgroundResource(R.drawable.background_note_status_draft)
            note.isNoteReserved || note.isNotePrivate ->
                binding.rowOwnNoteListItemStatusLabel.setBackgroundResource(R.drawable.background_note_status_private)
            note.isNoteFrozen ->
                binding.rowOwnNoteListItemStatusLabel.setBackgroundResource(R.drawable.background_note_status_frozen)
        }

        // The status is copied into isPublished or isDraft before binding.note is set, so the
        // layout sees these flags; this code only sets them to true and never clears them.
        if (note.isNotePublished) {
            note.isPublished = true
        } else if (note.isNoteDraft) {
            note.isDraft = true
        }
        binding.note = note
        // The row click listener gets this adapter and the bind-time position along with the note.
        binding.root.setOnClickListener(NoteClickListener(note, this, position))
        // The settings button gets a MultiTypeClickListener holding this adapter, the kind value
        // 13 and the note.
        binding.rowOwnNoteListItemSettings.setOnClickListener(MultiTypeClickListener(this, 13, note))
    }

    /**
     * showNoteMenu takes the adapter as a parameter; with(adapter) gives it access to the
     * adapter's callback.
     */
    companion object {
    // The note's settings menu (MultiTypeClickListener kind 13, the settings button's click)
    fun showNoteMenu(adapter: OwnNoteListAdapter, note: Note, view: View) = with(adapter) {
            val context = view.context
            // Without a context no PopupMenu can be built, so nothing happens.
            if (context != null) {
                // The note key is passed to fetchMembershipPermission as its second argument,
                // after the callback.
                val key = note.key
                // The menu is built once the membership permissions are known
                (callback as OwnNoteContentListPresenterImpl).fetchMembershipPermission({ permissions: MembershipPermissionsResponse? ->
                    val popupMenu = PopupMenu(context, view)
                    // Items are inflated first and then hidden one by one below; copy_url and
                    // open_app_browser are never toggled here, so they keep the visibility set in
                    // the menu resource.
                    popupMenu.menuInflater.inflate(R.menu.menu_own_note_setting, popupMenu.menu)
                    // Example: an editable, deletable, published own note shows edit,
                    // revert_to_draft and note_delete, and hides draft_delete and
                    // draft_preview_open.
                    popupMenu.menu?.findItem(R.id.note_edit)?.isVisible = note.isEditable()
                    popupMenu.menu?.findItem(R.id.note_duplicate)?.isVisible = note.isEditable() && note.isDuplicatable()
                    popupMenu.menu?.findItem(R.id.revert_to_draft)?.isVisible = note.isEditable() && (note.isNotePublished || note.isNoteReserved)
                    popupMenu.menu?.findItem(R.id.magazine_additional)?.isVisible = note.isEditable() && note.isAddToMagazine()
                    // The membership item needs a non-null permissions response, in addition to
                    // the note being editable and addable to a membership.
                    popupMenu.menu?.findItem(R.id.membership_additional)?.isVisible = note.isEditable() && note.isAddToMembership() && permissions != null
                    // The preview link is offered for a draft, and also for a published note that
                    // has a pending noteDraft; opening the preview needs an actual draft.
                    popupMenu.menu?.findItem(R.id.draft_preview_link)?.isVisible = note.isOwnNote() && (note.isNoteDraft || note.noteDraft != null)
                    popupMenu.menu?.findItem(R.id.draft_preview_open)?.isVisible = note.isOwnNote() && note.isNoteDraft
                    // Comparing with true makes a null isR18 count as not R18.
                    popupMenu.menu?.findItem(R.id.note_r18_objection)?.isVisible = note.isOwnNote() && note.isR18 == true
                    // isNoteDraft splits deletion into two mutually exclusive items that reach the
                    // same presenter call.
                    popupMenu.menu?.findItem(R.id.draft_delete)?.isVisible = note.isDeletable() && note.isNoteDraft
                    popupMenu.menu?.findItem(R.id.note_delete)?.isVisible = note.isDeletable() && !note.isNoteDraft
                    popupMenu.setOnMenuItemClickListener { menuItem ->
                        val itemId = menuItem.itemId
                        val presenter = callback as OwnNoteContentListPresenterImpl
                        when (itemId) {
                            R.id.note_edit -> {
                                val contentListView = presenter.view
                                // When editing is restricted for the account, the fragment shows a
                                // restriction message and the editor is not opened.
                                if (AccountService.isEditRestricted()) {
                                    (contentListView as OwnNoteContentListFragment).showEditRestricted()
                                } else {
                                    val fragment = contentListView as OwnNoteContentListFragment
                                    NoteEditorOpener.openEditor(fragment.context, note)
                                }
                            }
                            R.id.note_duplicate -> {
                                presenter.onNoteDuplicateSelected(note)
                            }
                            R.id.revert_to_draft -> {
                                presenter.onNoteRevertToDraftSelected(note)
                            }
                            R.id.magazine_additional -> {
                                // The tap is tracked before any branch, so it is recorded even
                                // when the user is redirected to registration or login; a null
                                // eventTracker skips tracking.
                                presenter.eventTracker?.trackTapAddMagazine(note, AccountService.getCurrentUser())
                                val contentListView = presenter.view
                                // The order of checks matters: a missing URL name goes to
                                // registration first, then a logged-out user gets the login sheet,
                                // and only then does the magazine list open.
                                if (AccountService.isUrlNameMissing()) {
                                    val registerContext = (contentListView as OwnNoteContentListFragment).context
                                    if (registerContext != null) {
                                        registerContext.startActivity(NoteIdRegisterActivity.createIntent(registerContext))
                                    }
                                } else if (!AccountService.isLoggedIn()) {
                                    val from = RegisterFrom()
                                    from.type = RegisterFromType.ARTICLE
                                    from.key = note.key
                                    val fragment = contentListView as OwnNoteContentListFragment
                                    val activity = fragment.activity
                                    if (activity != null) {
                                        val manager = activity.supportFragmentManager
                                        // The sheet is shown only while the fragment is at least
                                        // STARTED, so it is not added to a fragment manager that
                                        // has already saved its state.
                                        if (manager != null && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                            LoginSuggestionBottomSheetDialogFragment.newInstance(from)
                                                .show(manager, "LoginSuggestionBottomSheetDialogFragment")
                                        }
                                    }
                                } else {
                                    val mode = ArticleMagazineListMode.ADDITIONAL
                                    val magazineContext = (contentListView as OwnNoteContentListFragment).context
                                    if (magazineContext != null) {
                                        magazineContext.startActivity(ArticleMagazineListActivity.createIntent(magazineContext, note, mode))
                                    }
                                }
                            }
                            R.id.membership_additional -> {
                                // Permissions are checked again inside the click handler, although
                                // the item is visible only when they are non-null.
                                if (permissions != null) {
                                    val contentListView = presenter.view
                                    if (AccountService.isUrlNameMissing()) {
                                        val registerContext = (contentListView as OwnNoteContentListFragment).context
                                        if (registerContext != null) {
                                            registerContext.startActivity(NoteIdRegisterActivity.createIntent(registerContext))
                                        }
                                    } else {
                                        val membershipContext = (contentListView as OwnNoteContentListFragment).context
                                        if (membershipContext != null) {
                                            val intent = Intent(membershipContext, ArticleMembershipListActivity::class.java)
                                            // Both extras are keyed by fully qualified class
                                            // names, so the receiving activity must read them with
                                            // the same keys.
                                            intent.putExtra(Note::class.java.name, note)
                                            intent.putExtra(MembershipPermissionsResponse::class.java.name, permissions)
                                            membershipContext.startActivity(intent)
                                        }
                                    }
                                }
                            }
                            R.id.copy_url -> {
                                // The detail URL is built from a fixed base address, and the same
                                // URL is used by the browser action below.
                                val url = note.generateNoteDetailUrl("https://articles.example")
                                val copyContext = (presenter.view as OwnNoteContentListFragment).context
                                if (copyContext != null) {
                                    ClipboardExecutor.copy(copyContext, url)
                                }
                            }
                            R.id.open_app_browser -> {
                                val url = note.generateNoteDetailUrl("https://articles.example")
                                // Custom tabs are opened from the hosting activity, so nothing
                                // happens once the fragment is detached.
                                val activity = (presenter.view as OwnNoteContentListFragment).activity
                                if (activity != null) {
                                    WebBrowserOpener.openCustomTab(activity, url)
                                }
                            }
                            R.id.draft_preview_link -> {
                                presenter.onDraftPreviewLinkSelected(note)
                            }
                            R.id.draft_preview_open -> {
                                presenter.onDraftPreviewOpenSelected(note)
                            }
                            R.id.note_r18_objection -> {
                                // A note without an id cannot be the subject of an objection, so
                                // the item does nothing.
                                val id = note.id
                                if (id != null) {
                                    val claimType = ClaimObjectionConstants.Type.PORN
                                    val contentType = ClaimObjectionConstants.ContentType.NOTE
                                    val objectionContext = (presenter.view as OwnNoteContentListFragment).context
                                    if (objectionContext != null) {
                                        val objection = ClaimObjection()
                                        objection.noteId = id
                                        objection.claimType = claimType
                                        objection.contentType = contentType
                                        val intent = Intent(objectionContext, ClaimObjectionActivity::class.java)
                                        // The objection is passed under the literal key
                                        // "ClaimObjection", which the receiving activity must
                                        // read.
                                        intent.putExtra("ClaimObjection", objection)
                                        objectionContext.startActivity(intent)
                                    }
                                }
                            }
                            R.id.draft_delete, R.id.note_delete -> {
                                presenter.onNoteDeleteSelected(note)
                            }
                        }
                        // Every item, handled or not, reports the click as consumed.
                        true
                    }
                    popupMenu.show()
                }, key)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: RecyclerView, viewType: Int): BindingHolder<ViewDataBinding> {
        // Every row uses the same layout, whatever the viewType; onBindItemViewHolder relies on
        // this.
        return BindingHolder(parent.context, parent, R.layout.row_own_note_list_item)
    }
}
