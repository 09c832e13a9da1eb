/*
 * Reports adapter positions to the listener when they come on screen. Scrolling, reaching idle, or
 * the owner resuming each run updateVisibleItems. That method calls onVisible for every position
 * after lastDisplayedPosition up to the last truly visible item. lastDisplayedPosition is the only
 * state these paths share, and onItemRemoved also changes it.
 */
package mu.note.widget.scrollListener

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

class RecyclerVisibleCalculationScrollListener(
    private val layoutManager: LinearLayoutManager,
    owner: LifecycleOwner,
    private val listener: OnVisibleCalculationListener,
    private val ignoreDuplication: Boolean
) : RecyclerView.OnScrollListener(), DefaultLifecycleObserver {

    init {
        owner.lifecycle.addObserver(this)
    }

    private val visibilityChecker = VisibilityChecker()
    var lastDisplayedPosition = -1

    override fun onResume(owner: LifecycleOwner) {
        // Posts a check on the main thread one second after each resume. Earlier posts are never
        // cancelled, so quick resumes can queue several checks.
        Handler(Looper.getMainLooper()).postDelayed({ updateVisibleItems() }, 1000)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        Timber.d("newState : $newState")
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            updateVisibleItems()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        Timber.d("onScrolled dx : $dx")
        Timber.d("onScrolled dy : $dy")
        updateVisibleItems()
    }

    /**
     * One Rect is reused for every getGlobalVisibleRect call, so the scroll path allocates no new
     * rectangles.
     */
    class VisibilityChecker {
        val visibleRect: Rect = Rect()
    }

    fun updateVisibleItems() {
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        Timber.d("lastVisibleItemPosition : $lastVisibleItemPosition")
        Timber.d("lastDisplayedPosition : $lastDisplayedPosition")
        // With ignoreDuplication set, nothing happens until the last visible position passes the
        // highest one already reported.
        if (ignoreDuplication && lastVisibleItemPosition <= lastDisplayedPosition) {
            return
        }

        val position = lastDisplayedPosition
        val lastItem = layoutManager.findViewByPosition(lastVisibleItemPosition)
        val visibleRect: Rect = visibilityChecker.visibleRect
        // The last visible item counts only if it is attached, VISIBLE and has area on screen.
        // Then every position after the old mark is reported: a mark of 3 with last visible 6
        // reports 4, 5 and 6.
        if ((lastItem != null && lastItem.visibility == View.VISIBLE && lastItem.parent != null) && lastItem.getGlobalVisibleRect(visibleRect)) {
            lastDisplayedPosition = lastVisibleItemPosition
            for (i in position + 1..lastDisplayedPosition) {
                Timber.d("LinearLayoutManager - call onVisibility : $i, needsIgnoreDuplication: $ignoreDuplication")
                listener.onVisible(i)
            }
            Timber.d("== lastDisplayedPosition : $lastDisplayedPosition")
            return
        }
        // If no item in between is truly visible, the mark stays where it was and the loop below
        // reports nothing.
        if (position != lastVisibleItemPosition - 1) {
            // Search backwards for the last item that is actually visible on screen
            for (i in lastVisibleItemPosition - 1 downTo position + 1) {
                val item2 = layoutManager.findViewByPosition(i)
                if (((item2 != null && item2.visibility == View.VISIBLE && item2.parent != null) && item2.getGlobalVisibleRect(
                        visibleRect
                    ))
                ) {
                    lastDisplayedPosition = i
                    break
                }
            }
            var i = position + 1
            while (i <= lastDisplayedPosition) {
                Timber.d("CoordinatorLayout - call onVisibility : $i, needsIgnoreDuplication: $ignoreDuplication")
                listener.onVisible(i)
                i++
            }
        }
        Timber.d("== lastDisplayedPosition : $lastDisplayedPosition")
    }

    /**
     * When an item at or before the mark is removed, the mark moves down one so the items that
     * shift up are not reported again. A mark of -1 stays -1.
     */
    fun onItemRemoved(position: Int) {
        if (position <= lastDisplayedPosition && lastDisplayedPosition != -1) {
            lastDisplayedPosition = lastDisplayedPosition - 1
        }
    }

    interface OnVisibleCalculationListener {
        fun onVisible(position: Int)
    }
}
