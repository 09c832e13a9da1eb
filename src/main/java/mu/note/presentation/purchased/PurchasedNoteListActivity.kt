/*
 * Hosts a ViewPager2 with one page per PurchasedNoteListTabType constant and a TabLayout kept in
 * step with it by TabLayoutMediator; the up arrow closes the screen.
 */
package mu.note.presentation.purchased

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import mu.note.R
import mu.note.databinding.ActivityPurchasedNoteListBinding
import mu.note.model.purchase.PurchasedNoteListTabType
import mu.note.presentation.purchased.fragment.PurchasedMagazineFragment
import mu.note.presentation.purchased.fragment.PurchasedNoteFragment

// What the reader bought: notes and magazines, one tab each.
class PurchasedNoteListActivity : AppCompatActivity() {

    /**
     * Lazy, so the content view is set on first access, which is in onCreate right after super.
     */
    private val binding: ActivityPurchasedNoteListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_purchased_note_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = PurchasedNoteListTabType.values().size

            // MAGAZINE gets the magazine list; every other tab value gets the note list.
            override fun createFragment(position: Int): Fragment = when (PurchasedNoteListTabType.find(position)) {
                PurchasedNoteListTabType.MAGAZINE -> PurchasedMagazineFragment()
                else -> PurchasedNoteFragment()
            }
        }
        // Attached after the pager's adapter is set, because attach throws without one; titles are
        // taken by position in the enum's declared order.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(PurchasedNoteListTabType.values()[position].tabName())
        }.attach()
    }

    /**
     * Returning true reports the up press as handled once the screen is closing.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
