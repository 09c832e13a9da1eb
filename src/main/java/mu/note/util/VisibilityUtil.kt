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

    // The name the bindings call visibleOrGone by.
    @JvmStatic
    fun toVisibility(visible: Boolean): Int = visibleOrGone(visible)
}

fun Boolean.visibleOrInvisible(): Int = VisibilityUtil.visibleOrInvisible(this)
