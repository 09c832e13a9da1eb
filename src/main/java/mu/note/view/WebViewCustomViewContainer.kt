/*
 * A FrameLayout that, for the length of each touch gesture, asks its parents not to intercept, so
 * scrolling ancestors leave the gesture to its children.
 */
package mu.note.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class WebViewCustomViewContainer
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private var touchInProgress: Boolean = false

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchInProgress = true
                requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The flag ensures interception is released once per gesture that began here; an
                // UP or CANCEL without a DOWN changes nothing.
                if (touchInProgress) {
                    touchInProgress = false
                    requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Events still reach the children as usual.
        return super.dispatchTouchEvent(ev)
    }
}
