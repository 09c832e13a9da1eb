package mu.note.model.category

/** A row of the category list. */
data class CategoryEntity(
    val subCategoryMenu: SubCategoryMenu?,
)
