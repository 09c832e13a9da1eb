/*
 * Holds a URL for WebURLOpenLinkMovementMethod to open; onClick is empty, and the text is drawn in
 * link color without underline.
 */
package mu.note.view

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class WebUrlSpan(
    val url: String,
) : ClickableSpan() {

    val underlineText = false

    override fun onClick(widget: View) {
        // クリックは WebURLOpenLinkMovementMethod で処理する
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = underlineText
        ds.color = ds.linkColor
    }
}
