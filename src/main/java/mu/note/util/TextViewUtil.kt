package mu.note.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

/** Text views with a link in their text. */
object TextViewUtil {
    // Makes the part [text] of the view's text a link (a view whose text lacks it is left as it is).
    fun setClickableText(view: TextView, text: String, span: ClickableSpan) {
        // Only the first occurrence becomes the link.
        val start = view.text.indexOf(text)
        if (start < 0) return
        // The span covers exactly the matched characters of a copy of the current text.
        view.text = SpannableString(view.text).apply { setSpan(span, start, start + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        // Without this movement method, taps on the span never reach it.
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
