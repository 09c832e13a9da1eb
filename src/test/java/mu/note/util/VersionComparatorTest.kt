/*
 * Versions compare number by number: 10 outranks 9 in the second part, and a missing third part
 * ranks below 1.
 */
package mu.note.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionComparatorTest {
    @Test
    fun comparesVersionsNumberByNumber() {
        assertTrue(VersionComparator.compareVersions("8.10.0", "8.9.1") > 0)
        assertTrue(VersionComparator.compareVersions("8.3", "8.3.1") < 0)
        assertEquals(0, VersionComparator.compareVersions("8.3.0", "8.3.0"))
    }
}
