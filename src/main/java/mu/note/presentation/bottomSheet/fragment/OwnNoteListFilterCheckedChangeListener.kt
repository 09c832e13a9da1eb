package mu.note.presentation.bottomSheet.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import mu.note.presentation.ownNote.OwnNoteListActivity
import mu.note.tracking.EventTracker

// Choosing a month filters the own-note list by it (the button's tag is "yyyy-MM") and closes the sheet.
class OwnNoteListFilterCheckedChangeListener(
    private val fragment: OwnNoteListFilterBottomSheetDialogFragment,
    private val eventTracker: EventTracker?
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Ids with no radio button, e.g. -1 when the check is cleared, are ignored.
        val button = group.findViewById<RadioButton>(checkedId) ?: return
        eventTracker?.let { EventTracker.logEvent(it, "tap_own_note_list_filter") }
        (fragment.filterListener as? OwnNoteListActivity)?.viewModel?.run {
            // The tag must be a String or null; any other type throws ClassCastException.
            selectedYearMonth.value = button.tag as String?
            radioButtonText.value = button.text.toString()
        }
        // Dismissed even when the host is not an OwnNoteListActivity.
        fragment.dismiss()
    }
}
