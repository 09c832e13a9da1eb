/*
 * An auto-complete field whose replaceText does nothing, so picking a suggestion leaves the typed
 * text as it was.
 */
package mu.note.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class NoReplaceAutoCompleteTextView(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs) {

    override fun replaceText(text: CharSequence) {
        // noop
    }
}
