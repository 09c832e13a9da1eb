/*
 * Shows the reader's bought magazines in a list driven by PurchasedMagazineViewModel.
 * onViewCreated puts a MagazineListAdapter in the view model, then the presenter loads page 1 into
 * it; it loads again on pull-to-refresh and on retry. Only page 1 is ever requested from here.
 * Tapping a magazine opens its detail screen, and the edit, sort and delete callbacks do nothing.
 */
package mu.note.presentation.purchased.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import mu.note.R
import mu.note.adapter.magazine.MagazineListAdapter
import mu.note.databinding.FragmentPurchasedMagazineBinding
import mu.note.model.magazine.Magazine
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.repository.MagazinesRepositoryImpl
import mu.note.tracking.Referrer

// The magazines the reader bought: a tab of the purchased list screen; a tap opens one.
class PurchasedMagazineFragment : Fragment(), MagazineListAdapter.MagazineListAdapterListener {

    /**
     * Scoped to this fragment; the binding, the presenter and onViewCreated all use this one
     * instance.
     */
    val viewModel by lazy { ViewModelProvider(this).get(PurchasedMagazineViewModel::class.java) }

    val presenter by lazy { PurchasedMagazinePresenterImpl(viewModel, MagazinesRepositoryImpl(requireContext())) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentPurchasedMagazineBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchased_magazine, container, false)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the first fetch: the presenter adds results only to the adapter
        // already in the view model and drops them otherwise.
        viewModel.adapter.value = MagazineListAdapter(this)
        viewModel.refreshListener.value = SwipeRefreshLayout.OnRefreshListener { presenter.fetchPurchasedMagazineList(1) }
        // The retry control the layout binds reaches the presenter through ClickActionListener.
        viewModel.retryListener.value = ClickActionListener(presenter, 9)
        presenter.fetchPurchasedMagazineList(1)
    }

    override fun openMagazineDetail(magazine: Magazine) {
        // The referrer is made from the hosting activity and passed along with the magazine.
        startActivity(MagazineDetailActivity.createIntent(requireContext(), magazine, Referrer.create(requireActivity())))
    }

    // A bought magazine is not the reader's to edit, sort or delete
    override fun openEditMagazine(magazine: Magazine) = Unit

    override fun openNoteSort(magazine: Magazine) = Unit

    override fun onMagazineDeleteSelected(magazine: Magazine) = Unit
}
