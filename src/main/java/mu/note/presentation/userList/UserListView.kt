/*
 * An interface with no members, implemented by UserListActivity as the presenter's view.
 */
package mu.note.presentation.userList

interface UserListView
