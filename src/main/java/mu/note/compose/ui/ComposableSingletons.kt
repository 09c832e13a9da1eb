/*
 * Holds ready-made composable lambdas that draw fixed sample UI: the ComposeIndicator overlay
 * indicator, a spinner in a full-width column, two labelled switches and a two-tab row. Each
 * lambda sits in a nested object as a @JvmField, so callers read it as a static field without a
 * getter. None takes arguments, and every callback passed inside is empty.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ComposableSingletons {
    object ComposeIndicatorKt {
        @JvmField
        val indicatorLambda: @Composable () -> Unit = {
            ComposeIndicator.overlayProgressIndicator()
        }

        /**
         * With fillMaxWidth the column spans its parent, so CenterHorizontally places the spinner
         * in the middle of the full width rather than of a column shrunk to the spinner.
         */
        @JvmField
        val columnIndicatorLambda: @Composable () -> Unit = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CircularProgressIndicator()
            }
        }

    }
    object ComposeSwitchKt {
        @JvmField
        val switchLambda: @Composable () -> Unit = {
            Column(horizontalAlignment = Alignment.Start) {
                // The two switches differ only in their boolean argument, so both states appear
                // together; the empty onCheckedChange handlers discard every change.
                ComposeSwitch.SwitchWithText("Test1", true, onCheckedChange = {})
                ComposeSwitch.SwitchWithText("Test2", false, onCheckedChange = {})
            }
        }
    }
    object ComposeTabKt {
        @JvmField
        val tabRowLambda: @Composable () -> Unit = {
            val tabList = listOf("Test1", "Test2")
            ComposeTab.TabLayout(
                selectedTabIndex = 0,
                tabContent = {
                    tabList.forEachIndexed { index, tab ->
                        ComposeTab.TabItem(tabName = tab, selected = index == 0, onClick = {})
                    }
                }
            )
        }

        /**
         * Empty body, so invoking this emits no UI.
         */
        @JvmField
        val tabLambda: @Composable () -> Unit = {}
    }
}
