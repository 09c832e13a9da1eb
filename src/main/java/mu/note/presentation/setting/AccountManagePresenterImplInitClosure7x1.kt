/*
 * Shared by the comment-off and related-note switches: on error it shows the message from
 * describeError if there is one and flips the switch back, while success changes nothing.
 */
package mu.note.presentation.setting

import androidx.appcompat.widget.SwitchCompat

class AccountManagePresenterImplInitClosure7x1(
        private val presenter: AccountManagePresenterImpl,
        val switch: SwitchCompat
) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        if (error != null) {
            val errorMessage = presenter.messageGenerator.describeError(error)

            if (errorMessage != null) {
                (presenter.view as AccountManageActivity).showError(errorMessage)
            }
            // Example: for the comment-off switch a failed on-toggle sets isChecked back to false.
            switch.isChecked = !switch.isChecked
        }
    }
}
