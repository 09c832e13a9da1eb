/*
 * Shows sales pages in a ViewPager2 with one tab per SalesConfirmationCategory value. Each page is
 * a SalesConfirmationCategoryFragment built from its position. TabLayoutMediator labels the tabs
 * through the same fetch(position) lookup, so a tab's label and its page come from the same
 * category.
 */
package mu.note.presentation.dashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import mu.note.R
import mu.note.databinding.ActivitySalesConfirmationBinding
import mu.note.model.dashboard.SalesConfirmationCategory
import mu.note.presentation.dashboard.fragment.SalesConfirmationCategoryFragment

// Sales, transfer history and purchasers, one web page per tab.
class SalesConfirmationActivity : AppCompatActivity() {

    private val binding: ActivitySalesConfirmationBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_sales_confirmation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The page count follows the number of enum values, so fetch receives positions from 0
            // to size minus 1.
            override fun getItemCount(): Int = SalesConfirmationCategory.values().size

            // The position goes into the fragment's arguments, so a re-created page can read it
            // back.
            override fun createFragment(position: Int): Fragment = SalesConfirmationCategoryFragment.newInstance(position)
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(when (SalesConfirmationCategory.fetch(position)) {
                SalesConfirmationCategory.SALES_MANAGE -> R.string.sales_manage
                SalesConfirmationCategory.TRANSFER_HISTORY -> R.string.transfer_history
                SalesConfirmationCategory.PURCHASER_LIST -> R.string.purchaser_list
            })
        }.attach()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
