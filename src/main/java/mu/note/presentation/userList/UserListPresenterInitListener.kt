package mu.note.presentation.userList

import mu.note.adapter.UserListAdapter

// The list adapter's listener: a tapped user opens through the presenter's screen.
class UserListPresenterInitListener(val presenter: UserListPresenterImpl) : UserListAdapter.UserListAdapterListener
