/*
 * Dispatches a picked menu item id. Edit goes through the presenter, while sort starts
 * MagazineNoteSortActivity directly from the presenter's view.
 */
package mu.note.presentation.magazine

import android.content.Intent
import mu.note.R
import mu.note.model.magazine.Magazine

// The own magazine's menu: edit it, or arrange its notes.
internal class MagazineDetailPresenterImplOnSettingMagazineClosure(
    private val presenter: MagazineDetailPresenterImpl,
    private val magazine: Magazine,
) : (Int) -> Unit {
    override fun invoke(itemId: Int) {
        // Any other id does nothing.
        when (itemId) {
            R.id.edit_magazine -> presenter.openEditMagazine(magazine)
            R.id.sort_magazine -> {
                val activity = presenter.view as MagazineDetailActivity
                // The extra key is Magazine's class name, the same key that
                // MagazineNoteSortActivity reads back.
                activity.startActivity(Intent(activity, MagazineNoteSortActivity::class.java).putExtra(Magazine::class.java.name, magazine))
            }
        }
    }
}
