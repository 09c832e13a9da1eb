/*
 * Maps booleans to Android View visibility constants, choosing GONE or INVISIBLE for false.
 */
package mu.note.util

import android.view.View

object VisibilityUtil {
    @JvmStatic
    fun visibleOrGone(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun visibleOrInvisible(visible: Boolean): Int {
        return if (visible) View.VISIBLE else View.INVISIBLE
    }
}

/**
 * true.visibleOrInvisible() gives View.VISIBLE.
 */
fun Boolean.visibleOrInvisible(): Int = VisibilityUtil.visibleOrInvisible(this)
