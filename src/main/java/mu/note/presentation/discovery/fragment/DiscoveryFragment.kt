/*
 * Hosts the discovery screen. It inflates and binds the layout, then hands loading to
 * DiscoveryPresenterImpl, which is built lazily with this view, the view model and four
 * repositories. The presenter is started in onViewCreated with an event tracker and destroyed in
 * onDestroyView.
 */
package mu.note.presentation.discovery.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.FragmentDiscoveryBinding
import mu.note.repository.HashtagsRepositoryImpl
import mu.note.repository.NotesRepositoryImpl
import mu.note.repository.UserReviewedNotesRepositoryImpl
import mu.note.repository.UsersRepositoryImpl
import mu.note.tracking.EventTracker

// The discovery tab: reviewed and recommended notes, trend tags, creators, contests, top articles, categories.
class DiscoveryFragment : Fragment(), DiscoveryView {
    /**
     * Non-null only from onCreateView until onDestroyView; the !! reads rely on that.
     */
    private var binding: FragmentDiscoveryBinding? = null

    val viewModel by lazy { ViewModelProvider(this).get(DiscoveryViewModel::class.java) }

    /**
     * Lazy because requireContext needs the fragment to be attached; the first read is in
     * onViewCreated.
     */
    val presenter by lazy {
        DiscoveryPresenterImpl(
            this,
            viewModel,
            NotesRepositoryImpl(requireContext()),
            UserReviewedNotesRepositoryImpl(requireContext()),
            UsersRepositoryImpl(requireContext()),
            HashtagsRepositoryImpl(requireContext()),
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        presenter.init(EventTracker(requireContext()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.destroy()
        // Drops the binding so the fragment holds no views after they are destroyed.
        binding = null
    }
}
