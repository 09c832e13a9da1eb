/*
 * Starts the profile edit screen's presenter.
 */
package mu.note.presentation.creator

interface CreatorProfileManagePresenter {
    fun init()
}
