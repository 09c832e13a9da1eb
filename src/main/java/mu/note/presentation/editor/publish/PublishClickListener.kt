/*
 * Handles four clicks on the publish screen, selected by `action`. Action 0 opens the refund help
 * page. Action 1 checks the price and then asks for confirmation before publishing. Action 2
 * reacts to the reserve-publish switch, either by picking a reservation day or by clearing it. Any
 * other action toggles comments. Results reach the presenter through closure objects that are
 * handed to the dialog and the date picker.
 */
package mu.note.presentation.editor.publish

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Lifecycle
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import mu.note.R
import mu.note.model.help.HelpPage
import mu.note.util.AlertDialogExecutor
import mu.note.util.HelpURLGenerator
import mu.note.util.SnackBarExecutor
import mu.note.util.WebBrowserOpener
import java.util.Calendar
import java.util.TimeZone

class PublishClickListener(val presenter: NotePublishPresenterImpl, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> WebBrowserOpener.openCustomTab(presenter.view as NotePublishActivity, HelpURLGenerator.getHelpUrl(HelpPage.REFUND_SETTING))
            1 -> {
                // Built before the price check, but it is only used once the confirmation dialog
                // is accepted.
                val listener = NotePublishPresenterImplOnPublishClickedClosure(presenter)
                val activity = presenter.view as NotePublishActivity
                val priceRow = activity.binding.priceSettingBinding
                // An invalid price shows the row's error text in a snackbar and stops, so no
                // confirmation is asked.
                if (priceRow.priceEditRow.hasInvalidPrice) return SnackBarExecutor.show(activity.binding.root, priceRow.editText.error.toString()) // the price row's error
                // When the activity is below STARTED, the click does nothing, rather than showing
                // a dialog on a screen that is not visible.
                if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    AlertDialogExecutor.show(
                        activity,
                        R.string.editor_publish_confirm_message,
                        R.string.publish_note,
                        null,
                        R.string.cancel,
                        NotePublishActivityShowPublishConfirmClosure(listener)
                    )
                }
            }
            2 -> {
                // A view that is not a SwitchCompat counts as unchecked, so it takes the clearing
                // branch.
                val isReservePublish = (v as? SwitchCompat)?.isChecked ?: false
                presenter.view.run {
                    if (isReservePublish) {
                        val listener = NotePublishPresenterImplOnReserveSettingChangeClosure(presenter)
                        val activity = this as NotePublishActivity
                        // rounded down to the half hour, one hour ahead
                        val reserveAt = Calendar.getInstance().apply {
                            set(Calendar.SECOND, 0)
                            set(Calendar.MILLISECOND, 0)
                            set(Calendar.MINUTE, if (get(Calendar.MINUTE) < 30) 0 else 30)
                            // Worked example: at 14:10 the minutes become 0 and the hour is then
                            // added, giving 15:00; at 14:47 the result is 15:30. The reservation
                            // therefore falls 30 to 60 minutes ahead, and adding the hour near
                            // midnight rolls over into the next day.
                            add(Calendar.HOUR_OF_DAY, 1)
                        }
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            // Two years after the reservation time; this sets the latest day the
                            // picker allows.
                            val limit = (reserveAt.clone() as Calendar).apply { add(Calendar.YEAR, 2) }
                            // the picker's days are UTC midnights: the first day allowed is the reservation's own
                            val firstDay = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                                // `clear()` zeroes the hour and smaller fields, so the result is
                                // midnight UTC of the reservation's local calendar day and that
                                // day stays selectable.
                                clear()
                                set(reserveAt.get(Calendar.YEAR), reserveAt.get(Calendar.MONTH), reserveAt.get(Calendar.DAY_OF_MONTH))
                            }
                            // A day must pass both checks: it must not be past `limit` and must
                            // not be before `firstDay`.
                            val validator = CompositeDateValidator.allOf(
                                listOf(
                                    DateValidatorPointBackward.before(limit.time.time),
                                    DateValidatorPointForward.from(firstDay.timeInMillis)
                                )
                            )
                            val picker = MaterialDatePicker.Builder.datePicker()
                                .setTheme(R.style.MaterialCalendarTheme)
                                .setCalendarConstraints(CalendarConstraints.Builder().setValidator(validator).build())
                                .build()
                            // On confirmation, the closure receives the activity, the rounded time
                            // and the listener to apply the chosen day.
                            picker.addOnPositiveButtonClickListener(
                                MaterialPickerOnPositiveButtonClickListener(
                                    NotePublishActivityShowReservePickerClosure2x1(activity, reserveAt, listener)
                                )
                            )
                            // Cancelling passes null to the listener.
                            picker.addOnNegativeButtonClickListener { listener(null) }
                            picker.show(activity.supportFragmentManager, "TAG_DATE_PICKER")
                        }
                    } else {
                        presenter.viewModel.run {
                            // When `note` is null nothing is cleared, and null is written back.
                            val note = publishNote.value
                            note?.reservedPublishAt = null
                            // The same object is assigned back to `publishNote`, so the change
                            // goes through its setter and not only through the in-place mutation.
                            publishNote.value = note
                        }

                        (this as NotePublishActivity).updateReserveDisplay(null, null)
                    }
                }
            }
            else -> {
                // A switch that is off, or a view that is not a switch, disables comments.
                val isCommentEnabled = (v as? SwitchCompat)?.isChecked ?: false
                presenter.viewModel.run {
                    val note = publishNote.value
                    note?.disableComment = !isCommentEnabled
                    publishNote.value = note
                }
            }
        }
    }
}
