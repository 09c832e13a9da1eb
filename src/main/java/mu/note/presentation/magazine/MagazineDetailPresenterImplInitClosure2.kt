/*
 * Forwards non-null magazines from the change relay to updateCurrentMagazine and ignores null
 * values.
 */
package mu.note.presentation.magazine

import mu.note.model.magazine.Magazine

class MagazineDetailPresenterImplInitClosure2(
    private val presenter: MagazineDetailPresenterImpl
) : (Magazine?) -> Unit {
    override fun invoke(value: Magazine?) {
        val magazine = value ?: return
        presenter.updateCurrentMagazine(magazine)
    }
}
