/*
 * A marker with no members; CommentListActivity implements it as the presenter's view.
 */
package mu.note.presentation.comment

interface CommentListView
