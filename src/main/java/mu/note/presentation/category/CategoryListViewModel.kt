/*
 * Holds the category adapter and whether the empty-list view shows, both for the layout's
 * bindings.
 */
package mu.note.presentation.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.category.CategoryAdapter

class CategoryListViewModel : ViewModel() {
    @JvmField val adapter = MutableLiveData<CategoryAdapter>()
    @JvmField val emptyListVisibility = MutableLiveData(false)
}
