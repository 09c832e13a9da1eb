/*
 * Builds the category adapter and fills it from CategoryMenuService's cache.
 */
package mu.note.presentation.category

import mu.note.adapter.category.CategoryAdapter
import mu.note.model.category.CategoryEntity
import mu.note.model.category.SubCategoryMenu
import mu.note.service.CategoryMenuService

// All categories of the category menu; tapping one opens its notes.
class CategoryListPresenterImpl(
    val view: CategoryListActivity,
    val viewModel: CategoryListViewModel,
) : CategoryAdapter.CategoryAdapterListener {
    /**
     * Uses only the cached menus and makes no request. With no cache the list stays empty and the
     * empty view shows.
     */
    fun init() {
        val adapter = CategoryAdapter(this)
        viewModel.adapter.value = adapter
        val menus = CategoryMenuService.cache.orEmpty()
        // Each menu is converted into a SubCategoryMenu and wrapped in a CategoryEntity.
        adapter.addAll(menus.map { CategoryEntity(SubCategoryMenu.convert(it)) })
        viewModel.emptyListVisibility.value = menus.isEmpty()
    }
}
