/*
 * Hosts a one-page pager whose only page is a NotificationFragment. FragmentStateAdapter(this)
 * keeps that child under this fragment's child fragment manager and lifecycle. The binding exists
 * only between onCreateView and onDestroyView.
 */
package mu.note.presentation.notification.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import mu.note.R
import mu.note.databinding.FragmentNotificationRootBinding

// The notifications tab of the home screen.
class NotificationRootFragment : Fragment() {
    private var binding: FragmentNotificationRootBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_root, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            // Each call makes a new fragment, as the adapter expects when it recreates a page.
            override fun createFragment(position: Int): Fragment = NotificationFragment()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        binding = null
    }
}
