/*
 * Checks that CategoryMenuAdapter shows nothing while empty and, once categories are added, puts
 * its more chip first, typed FOOTER, ahead of one CATEGORY_MENU row per category.
 */
package mu.note.adapter.timeline

import android.app.Application
import mu.note.adapter.ItemViewType
import mu.note.model.category.SubCategoryMenu
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryMenuAdapterTest {
    @Test
    fun theMoreChipComesFirstOnlyOnceThereAreCategories() {
        val adapter = CategoryMenuAdapter(object : CategoryMenuAdapter.CategoryMenuAdapterListener {
            override fun onCategoryClick(subCategoryMenu: SubCategoryMenu) {}
            override fun onMoreClick() {}
        })
        // No categories means no chip either: the count is 0.
        assertEquals(0, adapter.itemCount)

        adapter.addAll(listOf(SubCategoryMenu("Novels", "novel", ""), SubCategoryMenu("Essays", "essay", "")))
        assertEquals(
            listOf(ItemViewType.FOOTER.value, ItemViewType.CATEGORY_MENU.value, ItemViewType.CATEGORY_MENU.value),
            (0 until adapter.itemCount).map { adapter.getItemViewType(it) },
        )
        // getItem counts the chip at position 0, so position 2 is the second category, Essays.
        assertEquals("Essays", adapter.getItem(2)?.title)
    }
}
