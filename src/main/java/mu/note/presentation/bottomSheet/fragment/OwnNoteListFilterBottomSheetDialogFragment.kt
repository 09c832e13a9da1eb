/*
 * Builds a bottom sheet that shows the dates passed in its arguments as radio buttons and
 * pre-checks the one equal to the selected-date argument. Changes are reported through
 * OwnNoteListFilterCheckedChangeListener, which gets this fragment and an event tracker. The host
 * context becomes the filter listener when it implements the interface. The binding exists from
 * onCreateView until onDestroyView clears it.
 */
package mu.note.presentation.bottomSheet.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mu.note.R
import mu.note.databinding.FragmentOwnNoteListDateFilterBottomSheetBinding
import mu.note.databinding.RowOwnNoteListDateFilterRadioButtonBinding
import mu.note.tracking.EventTracker
import mu.note.util.DateFormatter

class OwnNoteListFilterBottomSheetDialogFragment : BottomSheetDialogFragment() {
    interface OnClickFilterListener

    var filterListener: OnClickFilterListener? = null
    /**
     * Read lazily, once, from the arguments.
     */
    val selectedFilterDate: String? by lazy { arguments?.getString("selectedFilterDate") }
    var binding: FragmentOwnNoteListDateFilterBottomSheetBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnClickFilterListener) {
            filterListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_own_note_list_date_filter_bottom_sheet, container, false)
        // Null when the fragment has no context, in which case the checked-change listener gets no
        // tracker.
        val eventTracker = context?.let { EventTracker(it) }
        // The collapsed height of the sheet comes from a dimension resource.
        context?.let { context ->
            (dialog as? BottomSheetDialog)?.behavior?.peekHeight =
                    context.resources.getDimensionPixelSize(R.dimen.default_behavior_peek)
        }
        // One radio button per available date
        arguments?.getStringArrayList("date")?.forEach { date ->
            val rowBinding = RowOwnNoteListDateFilterRadioButtonBinding.inflate(layoutInflater)
            val radioButton = rowBinding.root as RadioButton
            // The tag keeps the raw date string and the label shows its formatted form. A date
            // that DateFormatter.asDate cannot parse leaves the label text null.
            radioButton.tag = date
            context?.let { context ->
                radioButton.text = DateFormatter.asDate(date)?.let {
                    DateFormatter.format(context, it)
                }
            }
            if (selectedFilterDate.equals(date)) {
                radioButton.isChecked = true
            }
            binding!!.filterGroup.addView(radioButton, RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Set after the buttons are added, so the pre-check above does not fire a change.
        binding!!.filterGroup.setOnCheckedChangeListener(OwnNoteListFilterCheckedChangeListener(this, eventTracker))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
