/*
 * Shows one side of a point balance in a bottom sheet. newInstance packs a ScreenMode and a
 * PointBalanceSummary into the arguments, and onViewCreated reads them back and hands both to the
 * presenter. The presenter fills the fragment-scoped view model that the layout is bound to. The
 * binding made in onCreateView observes that view model with the view's lifecycle, so whatever the
 * presenter sets afterwards appears in the sheet.
 */
package mu.note.presentation.point.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mu.note.R
import mu.note.databinding.FragmentPointBreakdownBottomSheetBinding
import mu.note.model.point.PointBalanceSummary

// The sheet the point screen opens on its free or reserved points.
class PointBreakdownBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Picks which balance the sheet shows; it is stored in the arguments by its name and read back
     * with valueOf.
     */
    enum class ScreenMode { FREE_DETAIL, RESERVED_DETAIL }

    private lateinit var binding: FragmentPointBreakdownBottomSheetBinding

    private val viewModel by lazy { ViewModelProvider(this).get(PointBreakdownViewModel::class.java) }

    private val presenter by lazy { PointBreakdownPresenterImpl(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_point_breakdown_bottom_sheet, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        binding.breakdownList.layoutManager = LinearLayoutManager(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The summary is stored under its class name in both places; when it is absent the sheet
        // dismisses itself and the presenter is never started.
        val summary = BundleCompat.getSerializable(args, PointBalanceSummary::class.java.name, PointBalanceSummary::class.java) ?: return dismiss()
        // valueOf throws on a string that is not a constant's name, so the mode has to be written
        // by newInstance; a missing mode also dismisses the sheet.
        presenter.init(ScreenMode.valueOf(args.getString(ARG_MODE) ?: return dismiss()), summary)
    }

    companion object {
        private const val ARG_MODE = "mode"

        fun newInstance(mode: ScreenMode, summary: PointBalanceSummary) =
            PointBreakdownBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_MODE, mode.name)
                    putSerializable(PointBalanceSummary::class.java.name, summary)
                }
            }
    }
}
