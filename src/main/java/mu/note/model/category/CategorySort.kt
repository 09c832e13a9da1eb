/*
 * Sort orders, each holding its lowercase text in sort.
 */
package mu.note.model.category

enum class CategorySort(val sort: String) {
    TREND("trend"),
    NEW("new"),
}
