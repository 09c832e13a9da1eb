/*
 * Answers every click by showing the preparing message on the PointAboutActivity, so the action
 * code never changes what happens.
 */
package mu.note.presentation.point

import android.view.View
import mu.note.R

class PointAboutClickListener(
        val presenter: PointAboutPresenterImpl,
        val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Each branch, else included, casts the presenter's view to PointAboutActivity, so
            // that view type is required for every action.
            0 -> (presenter.view as PointAboutActivity).showMessage(R.string.preparing)
            1 -> (presenter.view as PointAboutActivity).showMessage(R.string.preparing)
            2 -> (presenter.view as PointAboutActivity).showMessage(R.string.preparing)
            3 -> (presenter.view as PointAboutActivity).showMessage(R.string.preparing)
            4 -> (presenter.view as PointAboutActivity).showMessage(R.string.preparing)
            else -> (presenter.view as PointAboutActivity).showMessage(R.string.preparing)
        }
    }
}
