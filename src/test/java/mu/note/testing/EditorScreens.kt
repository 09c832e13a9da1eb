package mu.note.testing

import android.view.View
import android.view.ViewGroup

/** The first view of type [T] under [root], depth first. */
inline fun <reified T : View> firstView(root: View): T? = firstViewOf(root, T::class.java)

fun <T : View> firstViewOf(root: View, type: Class<T>): T? {
    if (type.isInstance(root)) return type.cast(root)
    // Children are searched in index order, each subtree fully before the next sibling; the first
    // match wins.
    if (root is ViewGroup) for (i in 0 until root.childCount) firstViewOf(root.getChildAt(i), type)?.let { return it }
    return null
}
