package mu.note.util

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView

/** Text views whose whole text is one link. */
object TextViewUtil {
    fun setClickableText(view: TextView, text: String, span: ClickableSpan) {
        view.text = SpannableString(text).apply { setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        view.movementMethod = LinkMovementMethod.getInstance()
    }
}
