/*
 * Pairs each violation report category string with a string resource ID, so the code value and its
 * label resource stay in one place.
 */
package mu.note.model.violation

import androidx.annotation.StringRes
import mu.note.R

enum class ViolationReportCategory(val category: String, @StringRes val stringResId: Int) {
    NO_SELECT("no_select", R.string.violation_report_category_no_select),
    RRATED("rrated", R.string.violation_report_category_rrated),
    COPYRIGHT("copyright", R.string.violation_report_category_copyright),
    SLANDER("slander", R.string.violation_report_category_slander),
    SPAM("spam", R.string.violation_report_category_spam),
    OTHERS("others", R.string.violation_report_category_others),
}
