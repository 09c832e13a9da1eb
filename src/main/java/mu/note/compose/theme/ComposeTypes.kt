/*
 * Makes a reading style from bodyLarge with line height 1.6 times its font size; 16sp text gets
 * 25.6sp lines.
 */
package mu.note.compose.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.em

@Composable
@ReadOnlyComposable
fun Typography.toTextStyle() = this.bodyLarge.copy(lineHeight = 1.6f.em)
