/*
 * Opens the user list screen for the current note when the given name equals the note's key. A
 * null name or a missing note does nothing.
 */
package mu.note.presentation.web.noteDetail

import mu.note.presentation.userList.UserListActivity

internal class UserListOpener(val presenter: NoteDetailPresenterImpl) : Function1<String?, Unit> {
    override fun invoke(userName: String?) {
        if (userName == null) return
        presenter.note?.let {
            if (it.key?.equals(userName) == true) {
                val view = presenter.view as NoteDetailActivity
                view.startActivity(UserListActivity.createIntentForNote(view, userName))
            }
        }
    }
}
