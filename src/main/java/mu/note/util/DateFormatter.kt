package mu.note.util

import android.content.Context
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Reads and writes the server's ISO 8601 date-times, and formats them for display. */
object DateFormatter {
    /**
     * XXX reads and writes the offset as "+09:00" or "Z".
     */
    private const val ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ssXXX"
    private const val DISPLAY_PATTERN = "yyyy/MM/dd HH:mm"

    /**
     * A new formatter each call, since SimpleDateFormat is not thread-safe. Null or unparseable
     * text gives null.
     */
    fun parseDate(text: String?): Date? = try {
        text?.let { SimpleDateFormat(ISO_PATTERN, Locale.US).parse(it) }
    } catch (e: ParseException) {
        null
    }

    fun format(date: Date): String = SimpleDateFormat(ISO_PATTERN, Locale.US).format(date)

    /**
     * Displayed in the device's locale and time zone; unparseable input gives an empty result.
     */
    fun formatDateTime(inputDate: String?): String =
        parseDate(inputDate)?.let { SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(it) }.orEmpty()

    fun format(context: Context, inputDate: String?): String = formatDateTime(inputDate)

    /** A month as the archives name it ("yyyy-MM"). */
    fun asDate(yearMonth: String?): Date? = try {
        // Null or unparseable text gives null.
        yearMonth?.let { SimpleDateFormat("yyyy-MM", Locale.US).parse(it) }
    } catch (e: ParseException) {
        null
    }

    fun format(context: Context, month: Date): String = SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(month)

    /** "5 minutes ago" style for the last day, the date and time before that. */
    fun formatRelativeTime(context: Context, inputDate: String?): String {
        val date = parseDate(inputDate) ?: return ""
        val now = System.currentTimeMillis()
        // A day old or more shows date and time; future dates fall through to the relative text.
        if (now - date.time >= DateUtils.DAY_IN_MILLIS) return formatDateTime(inputDate)
        // Resolution is one minute, so seconds are not shown.
        return DateUtils.getRelativeTimeSpanString(date.time, now, DateUtils.MINUTE_IN_MILLIS).toString()
    }
}
