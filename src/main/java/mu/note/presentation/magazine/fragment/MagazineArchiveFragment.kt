/*
 * Shows a magazine's archive tab. onCreateView inflates the layout. onViewCreated then binds the
 * view model, sets a MagazineArchiveAdapter that calls back into the presenter, and asks the
 * presenter to show the archive of the magazine in the arguments.
 */
package mu.note.presentation.magazine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.adapter.magazine.MagazineArchiveAdapter
import mu.note.databinding.FragmentMagazineArchiveBinding
import mu.note.model.magazine.Magazine

// A magazine's archive tab: its notes counted by month; a month opens its notes.
class MagazineArchiveFragment : Fragment() {

    /**
     * Nullable and cleared in onDestroyView, so the fragment does not hold the view after it is
     * gone.
     */
    private var binding: FragmentMagazineArchiveBinding? = null

    private val viewModel: MagazineArchiveViewModel by lazy {
        ViewModelProvider(this).get(MagazineArchiveViewModel::class.java)
    }

    val presenter: MagazineArchivePresenterImpl by lazy { MagazineArchivePresenterImpl(this, viewModel) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_magazine_archive, container, false)
        // Just assigned above, so it is never null here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.mViewModel = viewModel
        // Uses viewLifecycleOwner rather than the fragment, so binding updates stop with the view.
        binding.lifecycleOwner = viewLifecycleOwner
        // A missing magazine argument skips showArchive and leaves the adapter without data.
        viewModel.adapter.value = MagazineArchiveAdapter(presenter)
        (arguments?.getSerializable(ARG_MAGAZINE) as Magazine?)?.let { presenter.showArchive(it) }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MAGAZINE = "magazine"

        /**
         * The magazine travels as a Serializable argument and is read back in onViewCreated.
         */
        fun newInstance(magazine: Magazine): MagazineArchiveFragment =
            MagazineArchiveFragment().apply { arguments = Bundle().apply { putSerializable(ARG_MAGAZINE, magazine) } }
    }
}
