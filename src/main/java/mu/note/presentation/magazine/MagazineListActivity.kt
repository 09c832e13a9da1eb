/*
 * Shows the user's magazine lists in a ViewPager2, with one MagazineContentListFragment per
 * MagazineMenuType. TabLayoutMediator labels each tab from TAB_TITLES by position.
 */
package mu.note.presentation.magazine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import mu.note.R
import mu.note.databinding.ActivityMagazineListBinding
import mu.note.model.magazine.MagazineMenuType
import mu.note.presentation.magazine.fragment.MagazineContentListFragment

// The user's magazines: own, followed, editable and readable, one tab each.
class MagazineListActivity : AppCompatActivity() {

    private val binding: ActivityMagazineListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_magazine_list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarWithPagerBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows MagazineMenuType's entries, so TAB_TITLES needs a title at
            // every position.
            override fun getItemCount(): Int = MagazineMenuType.values().size

            // Each position maps to the enum entry in declaration order; for example, position 0
            // maps to its first entry.
            override fun createFragment(position: Int): Fragment =
                MagazineContentListFragment.newInstance(MagazineMenuType.values()[position])
        }
        // attach() links the tabs to the pager and creates the tabs.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.setText(TAB_TITLES[position])
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * The order must match MagazineMenuType's declaration order, since both are indexed by the
         * same position.
         */
        private val TAB_TITLES = intArrayOf(
            R.string.MagazineListActivity_tab_own,
            R.string.MagazineListActivity_tab_following,
            R.string.MagazineListActivity_tab_editable,
            R.string.MagazineListActivity_tab_readable,
        )
    }
}
