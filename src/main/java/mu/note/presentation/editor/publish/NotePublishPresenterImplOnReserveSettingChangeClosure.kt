/*
 * Applies a change to the reserved publish time. A null calendar clears the reservation on the
 * note and in the view; otherwise the time is formatted with a numeric zone offset, stored on the
 * note and shown together with the reserved-publish text.
 */
package mu.note.presentation.editor.publish

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class NotePublishPresenterImplOnReserveSettingChangeClosure(
    private val presenter: NotePublishPresenterImpl,
) : (Calendar?) -> Unit {
    override fun invoke(calendar: Calendar?) {
        if (calendar == null) {
            val note = presenter.viewModel.note.value
            note?.reservedPublishAt = null
            // The note is written back after the in-place change, even when it is null.
            presenter.viewModel.note.value = note
            (presenter.view as NotePublishActivity).showReservation(null, null)
        } else {
            // Z gives a numeric offset such as +0900 with no colon; the default locale is used for
            // formatting.
            val pattern = "yyyy-MM-dd'T'HH:mm:ssZ"
            val reservedPublishAt = SimpleDateFormat(
                    pattern,
                    Locale.getDefault()
            ).format(calendar.time)
            val note = presenter.viewModel.note.value
            note?.reservedPublishAt = reservedPublishAt
            presenter.viewModel.note.value = note
            val reservedText = presenter.viewModel.reservedPublishText.value
            (presenter.view as NotePublishActivity).showReservation(reservedPublishAt, reservedText)
        }
    }
}
