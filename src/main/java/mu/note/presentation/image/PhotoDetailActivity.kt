/*
 * Shows a photo passed in the intent as a tabbed pager with one page per PhotoDetailMenu entry,
 * and closes at once when no photo was passed.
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
import mu.note.databinding.ActivityPhotoDetailBinding
import mu.note.model.image.Photo
import mu.note.presentation.image.fragment.PhotoHistoryFragment
import mu.note.presentation.image.fragment.PhotoInformationFragment

// A photo opened from the photo list (passed under Photo's class name), one tab per menu.
class PhotoDetailActivity : AppCompatActivity() {
    /**
     * Inflates and sets the layout on first access, which is in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityPhotoDetailBinding>(this, R.layout.activity_photo_detail)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The extra is keyed by Photo's class name; a missing one finishes the activity and
        // returns before any pager is built.
        val photo = intent.getSerializableExtra(Photo::class.java.name) as Photo? ?: return finish()
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = PhotoDetailMenu.entries.size

            // Pages follow the enum's entry order, so reordering PhotoDetailMenu reorders the
            // tabs.
            override fun createFragment(position: Int): Fragment = when (PhotoDetailMenu.entries[position]) {
                PhotoDetailMenu.INFORMATION -> PhotoInformationFragment.newInstance(photo)
                PhotoDetailMenu.HISTORY -> PhotoHistoryFragment.newInstance(photo)
            }
        }
        // The mediator keeps tabs and pages in step, using the passed strategy to set each tab up.
        TabLayoutMediator(binding.tabLayout, binding.pager, DispatchingCallback(this, 28)).attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
