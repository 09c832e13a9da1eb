/*
 * A bottom sheet for one Contest read from the arguments. onCreateView binds the contest and its
 * banner, and hands the entry card (0), the entry button (1) and the close button (2) to
 * ContestEntryClickListener. followed is set once following the organiser succeeds, and binding
 * lives only while the view does.
 */
package mu.note.presentation.bottomSheet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mu.note.R
import mu.note.databinding.FragmentContestEntryBottomSheetBinding
import mu.note.model.contest.Contest
import mu.note.tracking.EventTracker
import mu.note.util.GlideUtil

// Entering a contest from the publish screen: its summary note, and following its organiser when the contest asks it.
class ContestEntryBottomSheetDialogFragment : BottomSheetDialogFragment() {
    var binding: FragmentContestEntryBottomSheetBinding? = null
    /**
     * Created in onCreateView, so it cannot be used before the view exists.
     */
    lateinit var eventTracker: EventTracker
    var followed = false

    /**
     * Null when the argument is missing or not a Contest, and the banner is then skipped.
     */
    val contest: Contest? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable(Contest::class.java.name) as? Contest
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        eventTracker = EventTracker(requireContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contest_entry_bottom_sheet, container, false)
        val binding = binding!!
        binding.mContest = contest
        // Loads only when a banner URL is present, and a null request manager skips the load.
        contest?.bannerImage?.let { GlideUtil.getRequestManager(context)?.load(it)?.into(binding.bannerImage) }
        binding.entryCard.setOnClickListener(ContestEntryClickListener(this, 0))
        binding.entryButton.setOnClickListener(ContestEntryClickListener(this, 1))
        binding.closeButton.setOnClickListener(ContestEntryClickListener(this, 2))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
