/*
 * Turns archive sections into one flat list of rows. Each year gives a header row that holds only
 * the year, then one row per month with its summary date, its count and a flag on the year's final
 * month. The two companion converters do this for two source shapes, and the derived properties
 * let callers tell header rows from month rows and read the year and month as numbers.
 */
package mu.note.model.archive

import mu.note.model.magazine.ArchiveNoteCounter
import mu.note.model.magazine.ArchiveNoteSummary
import java.io.Serializable

class CreatorArchiveContent: Serializable {
    var year: String = ""
    var month: String = ""
    var summaryDate: String = ""
    var count: Int = 0
    var isLastMonthInYear: Boolean = false

    /**
     * Returns 0 for an empty or non-numeric month, which is what every header row gives.
     */
    val monthNum: Int
        get() {
            return try {
                month.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

    val yearNum: Int
        get() {
            return try {
                year.toInt()
            } catch (e: NumberFormatException) {
                0
            }
        }

    val isSection: Boolean
        get() {
            // In both converters, header rows are the only rows built with a year but no month, so
            // this check tells them apart from month rows.
            return year.isNotEmpty() && month.isEmpty()
        }

    companion object {
        /**
         * Example: a section for 2023 with months 11 and 12 gives three rows: a 2023 header, then
         * 11, then 12 with isLastMonthInYear set.
         */
        fun convert(sectionList: List<CreatorArchiveSection>) = sectionList.flatMap { item ->
            listOf(
                listOf(CreatorArchiveContent().apply {
                    year = item.year
                }),
                item.contentList.map { d ->
                    CreatorArchiveContent().apply {
                        year = item.year
                        month = d.month
                        summaryDate = d.summaryDate
                        count = d.count
                        // This uses data class equality, so an earlier entry equal to the last one
                        // is flagged too. An empty list never calls last(), because map runs no
                        // lambda.
                        isLastMonthInYear = d == item.contentList.last()
                    }
                }
            ).filterNotNull().flatten()
        }

        fun convertMagazineArchive(sectionList: List<ArchiveNoteCounter>) = sectionList.flatMap { item ->
            listOf(
                listOf(CreatorArchiveContent().apply {
                    year = item.year
                }),
                item.counters.map { d: ArchiveNoteSummary ->
                    CreatorArchiveContent().apply {
                        year = item.year
                        month = d.month
                        summaryDate = d.summaryDate
                        count = d.num
                        isLastMonthInYear = d == item.counters.last()
                    }
                }
            ).filterNotNull().flatten()
        }
    }
}
