package mu.note.web.scheme.parser

/**
 * True when there are at most [maxIndex] path segments and each (index to segment) pair is found
 * at its index.
 */
fun matchPathSegments(
    pathSegments: List<String>?,
    maxIndex: Int,
    pathsWithIndex: Array<Pair<Int, String>>
): Boolean = pathSegments != null && pathSegments.size <= maxIndex &&
    pathsWithIndex.all { (index, path) -> pathSegments.getOrNull(index) == path }

/**
 * Both functions compile to the same JVM signature (List, int, Pair[]), so this one needs another
 * name.
 */
@JvmName("matchPathSegmentsOf")
fun List<String>?.matchPathSegments(maxIndex: Int, vararg pathsWithIndex: Pair<Int, String>) =
    matchPathSegments(this, maxIndex, arrayOf(*pathsWithIndex))
