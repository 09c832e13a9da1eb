/*
 * Wraps a Kotlin `(Any?) -> Boolean` as a java.util.function.Predicate, and every kind returns the
 * function's result.
 */
package mu.note.presentation.editor.publish

import mu.note.service.ContentsUpdatesService
import java.util.function.Predicate

class FunctionPredicate(val function: (Any?) -> Boolean, val kind: Int) : Predicate<Any?> {
    override fun test(o: Any?): Boolean = when (kind) {
        0 -> function(o)
        // any other kind references the ContentsUpdatesService object first
        else -> o.let { ContentsUpdatesService;function(it) }
    }
}
