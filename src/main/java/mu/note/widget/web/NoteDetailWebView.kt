/*
 * A WebView that lets media start without a user gesture and passes each scroll change to an
 * optional listener. Both constructors apply the same media setting, so the view behaves alike
 * whether built in code or inflated from layout.
 */
package mu.note.widget.web

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class NoteDetailWebView : WebView {

    /**
     * While this is null, scroll changes are not passed on. It can be set or cleared at any time.
     */
    var onScrollChangedListener: OnScrollChangedListener? = null

    constructor(context: Context) : super(context) {
        // JavaScriptで動画再生する
        settings.mediaPlaybackRequiresUserGesture = false
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // JavaScriptで動画再生する
        settings.mediaPlaybackRequiresUserGesture = false
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onScrollChanged(horizontalScrollOrigin: Int, verticalScrollOrigin: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(horizontalScrollOrigin, verticalScrollOrigin, oldl, oldt)
        if (onScrollChangedListener != null) {
            // The arguments are reordered so the listener gets the old position first and then the
            // new one, the reverse of onScrollChanged's own order.
            onScrollChangedListener!!.onScrollChanged(oldl, oldt, horizontalScrollOrigin, verticalScrollOrigin)
        }
    }

    interface OnScrollChangedListener {
        fun onScrollChanged(oldl: Int, oldt: Int, curl: Int, curt: Int)
    }
}
