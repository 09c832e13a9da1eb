/*
 * Shows the user's photos as a tabbed pager with one list fragment per PhotoCategory entry, in
 * entry order.
 */
package mu.note.presentation.image

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.components.DispatchingCallback
import mu.note.R
import mu.note.databinding.ActivityPhotoListBinding
import mu.note.presentation.image.fragment.PhotoContentListFragment

// The user's photos, one tab per category.
class PhotoListActivity : AppCompatActivity() {
    /**
     * Inflates and sets the layout on first access, in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityPhotoListBinding>(this, R.layout.activity_photo_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = PhotoCategory.entries.size

            // Each page gets its own category, so the UPLOADED and SHARED lists fetch with
            // different shared flags.
            override fun createFragment(position: Int): Fragment =
                PhotoContentListFragment.newInstance(PhotoCategory.entries[position])
        }
        // The mediator links tabs to pages; the passed strategy sets each tab up.
        TabLayoutMediator(binding.tabLayout, binding.pager, DispatchingCallback(this, 29)).attach()
    }

    /**
     * Up finishes the activity and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
