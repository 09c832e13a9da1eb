package mu.note.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list of items, with [getHeaderCount] rows before them and
 * [getFooterCount] rows after. Item indexes count in [items]; adapter positions include the headers.
 */
abstract class RecyclerArrayAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Item index i shows at adapter position getHeaderCount() + i. Every mutator below notifies at
     * that shifted position.
     */
    val items: MutableList<T> = mutableListOf()

    open fun getHeaderCount(): Int = 0

    open fun getFooterCount(): Int = 0

    override fun getItemCount(): Int = getHeaderCount() + items.size + getFooterCount()

    /** The item shown at adapter [position], null on a header or footer row. */
    fun getItem(position: Int): T? = items.getOrNull(position - getHeaderCount())

    fun getItemOrNull(position: Int): T? = getItem(position)

    fun add(item: T) {
        items.add(item)
        // The size is read after the add, so the -1 points at the new last item. With 1 header and
        // 3 earlier items, position 4 is notified.
        notifyItemInserted(getHeaderCount() + items.size - 1)
    }

    fun addAll(list: Collection<T>) {
        // start is taken before addAll. An empty list notifies a range of zero rows.
        val start = getHeaderCount() + items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun insert(index: Int, item: T) {
        items.add(index, item)
        notifyItemInserted(getHeaderCount() + index)
    }

    open fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        // Old and new lists are not compared, so the whole list is refreshed.
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    fun removeItemAt(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(getHeaderCount() + index)
    }

    fun removeItem(index: Int) = removeItemAt(index)

    /**
     * index counts in items, not adapter positions. An index out of range throws.
     */
    fun setItem(index: Int, item: T) {
        items[index] = item
        notifyItemChanged(getHeaderCount() + index)
    }

    fun replaceItem(index: Int, item: T) = setItem(index, item)

    fun updateItem(index: Int, item: T) = setItem(index, item)

    fun notifyItemUpdated(position: Int, item: T) = setItem(position, item)

    /** Rebinds the row at adapter [position]. */
    fun refreshItemAt(position: Int) = notifyItemChanged(position)

    /** Rebinds the header rows. */
    open fun refreshHeader() = notifyItemRangeChanged(0, getHeaderCount())

    open fun refreshHeaders() = refreshHeader()
}
