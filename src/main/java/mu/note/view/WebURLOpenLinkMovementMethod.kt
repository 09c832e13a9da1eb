/*
 * A link movement method that sends taps on WebUrlSpan links to WebURLOpenExecutor with the
 * referrer given at construction, while other clickable spans keep their own onClick. Each touch
 * point is turned into a text offset to find the span under the finger. A DOWN highlights that
 * span as a selection, and an UP opens it.
 */
package mu.note.view

import android.content.Context
import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

import mu.note.util.WebURLOpenExecutor

/**
 * ウェブページのURLクリックイベント（WebUrlSpan）を処理する[LinkMovementMethod]。
 *
 */
class WebURLOpenLinkMovementMethod(
    /**
     * 流入元。
     */
    private val referrer: String
) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val action: Int = event.action
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            // The point moves from view to layout coordinates by removing padding and adding
            // scroll. For example, x 120 with left padding 16 and scrollX 0 gives 104.
            var x: Int = event.x.toInt()
            var y: Int = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout: Layout = widget.layout
            val line: Int = layout.getLineForVertical(y)
            val off: Int = layout.getOffsetForHorizontal(line, x.toFloat())
            val clickableSpanArray: Array<ClickableSpan>? =
                buffer.getSpans(off, off, ClickableSpan::class.java)
            // When spans overlap at the offset, only the first is used.
            val link: ClickableSpan? = clickableSpanArray?.firstOrNull()
            if (link != null) {
                when (action) {
                    MotionEvent.ACTION_UP -> {
                        if (link is WebUrlSpan) {
                            // 引数のリンクを開く
                            val context: Context = widget.context ?: return true
                            WebURLOpenExecutor.open(
                                context = context,
                                url = link.url,
                                referrer = referrer
                            )
                        } else {
                            link.onClick(widget)
                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        Selection.setSelection(
                            buffer,
                            buffer.getSpanStart(link), buffer.getSpanEnd(link)
                        )
                    }
                }
                // Consuming the event stops the base class from handling the same link again.
                return true
            } else {
                // A touch off any link clears the highlight and falls through to the base class.
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
