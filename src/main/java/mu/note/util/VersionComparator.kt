/*
 * Compares dotted version strings numerically by splitting both into integer lists and comparing
 * them part by part. The first differing part decides the result, and if one list is a prefix of
 * the other, the longer one is greater. Parts that are not numbers count as 0.
 */
package mu.note.util

abstract class VersionComparator : Comparator<String?> {
    companion object {
        fun compareVersions(baseVersion: String, targetVersion: String): Int {
            if (baseVersion == targetVersion) {
                return 0
            }

            val base = toIntList(baseVersion)
            val target = toIntList(targetVersion)

            // "1.2.3" against "1.10" pairs (1,1) and (2,10), and 2 < 10 gives a negative result.
            val comparisonResult = base.zip(target).firstOrNull { (versionA, versionB) -> versionA != versionB }

            return if (comparisonResult != null) {
                comparisonResult.first.compareTo(comparisonResult.second)
            } else {
                // "1.2" against "1.2.0" shares every paired part, so sizes 2 and 3 give -1.
                base.size.compareTo(target.size)
            }
        }

        // 버전 텍스트를 IntList 형태로 변경한다.
        private fun toIntList(text: String): ArrayList<Int> =
            text.split(".").map { value ->
                var number = 0
                // Parts such as "beta" fail to parse and stay 0.
                try {
                    number = value.toInt()
                } catch (e: NumberFormatException) {
                }
                number
            } as ArrayList<Int>
    }
}
