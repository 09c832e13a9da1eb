/*
 * Builds the hashtag tab from the Magazine passed in its arguments. It binds the ViewModel to the
 * layout and gives it an adapter filled with the magazine's category note counters. Nothing is
 * loaded here; the tab shows whatever the passed magazine held.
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
import mu.note.adapter.magazine.MagazineHashtagAdapter
import mu.note.databinding.FragmentMagazineHashtagBinding
import mu.note.model.magazine.Magazine

// A magazine's hashtag tab: its hashtags with their note counts.
class MagazineHashtagFragment : Fragment() {

    private var binding: FragmentMagazineHashtagBinding? = null

    private val viewModel: MagazineHashtagViewModel by lazy {
        ViewModelProvider(this).get(MagazineHashtagViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_magazine_hashtag, container, false)
        // The assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.mViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // Without a magazine argument the tab stays empty, with no adapter set.
        val magazine = arguments?.getSerializable(ARG_MAGAZINE) as Magazine? ?: return
        viewModel.adapter.value = MagazineHashtagAdapter(magazine.key.orEmpty()).apply {
            setItems(magazine.categoryNoteCounters.orEmpty())
        }
    }

    override fun onDestroyView() {
        // Dropped so the fragment holds no view after it is destroyed.
        binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MAGAZINE = "magazine"

        /**
         * The magazine goes into the arguments as a Serializable, so the tab can be rebuilt from
         * them when the fragment is recreated.
         */
        fun newInstance(magazine: Magazine): MagazineHashtagFragment =
            MagazineHashtagFragment().apply { arguments = Bundle().apply { putSerializable(ARG_MAGAZINE, magazine) } }
    }
}
