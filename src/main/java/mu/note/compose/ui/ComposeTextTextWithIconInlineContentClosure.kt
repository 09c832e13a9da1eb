/*
 * Turns a no-argument composable icon into a composable that takes a String, ignores that string
 * and draws the icon.
 */
package mu.note.compose.ui

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

internal class ComposeTextTextWithIconInlineContentClosure(
    private val icon: @Composable () -> Unit,
) : @Composable (String) -> Unit, Lambda<Unit>(3) {
    @Composable
    override fun invoke(it: String) {
        icon()
    }

}
