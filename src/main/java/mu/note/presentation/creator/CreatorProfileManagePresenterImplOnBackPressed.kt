/*
 * Back-press callback that finishes the profile screen only when it receives true; false leaves
 * the screen open.
 */
package mu.note.presentation.creator

class CreatorProfileManagePresenterImplOnBackPressed(
    val presenter: CreatorProfileManagePresenterImpl,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            (presenter.view as CreatorProfileManageActivity).finish()
        }
    }
}
