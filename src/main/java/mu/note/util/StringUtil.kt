package mu.note.util

import java.util.regex.Pattern

/** Text helpers: the web links found in text, and the empty check. */
object StringUtil {
    /**
     * A static field for Java. Trailing dots, commas and parentheses are matched as part of the
     * link.
     */
    @JvmField
    val LINK_URL_PATTERN: Pattern = Pattern.compile("https?://[\\w!?/+\\-_~=;.,*&@#$%()'\\[\\]]+")

    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}
