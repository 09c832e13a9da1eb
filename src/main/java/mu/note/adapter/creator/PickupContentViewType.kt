/*
 * Maps pickup row kinds to RecyclerView view-type ints; Int.viewType() searches the entries in
 * reverse and gives null for an id with no match, such as 2.
 */
package mu.note.adapter.creator

enum class PickupContentViewType(val id: Int) {
    MAGAZINE(0),
    CUSTOM_LINK(1)
    ;
    companion object {
        fun Int.viewType(): PickupContentViewType? {
            return PickupContentViewType.values().find { it.id == this }
        }
    }
}
