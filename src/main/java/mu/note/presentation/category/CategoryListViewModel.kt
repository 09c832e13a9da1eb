package mu.note.presentation.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import mu.note.adapter.category.CategoryAdapter

class CategoryListViewModel : ViewModel() {
    val adapter = MutableLiveData<CategoryAdapter>()
    val emptyListVisibility = MutableLiveData(false)
}
