package mu.note.presentation.editor.publish

import java.util.Calendar
import java.util.TimeZone

// The reservation day was picked: the note is reserved for that day at the proposed time.
internal class NotePublishActivityShowReservePickerClosure2x1(
    private val activity: NotePublishActivity,
    private val reserveAt: Calendar,
    private val listener: (Calendar?) -> Unit,
) : (Long?) -> Unit {
    override fun invoke(selection: Long?) {
        if (selection == null) {
            listener(null)
            return
        }
        // The picker reports the day as UTC midnight.
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
        // Only year, month and day are taken, read in UTC so the local offset can't move the
        // picked day; the hour and minute already in reserveAt stay. The listener gets that same
        // Calendar, now changed.
        reserveAt.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        listener(reserveAt)
    }
}
