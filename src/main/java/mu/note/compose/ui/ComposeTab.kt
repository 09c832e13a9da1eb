/*
 * Provides a themed tab row and tab items for paged screens. TabLayout draws the row with a custom
 * indicator under the tab at currentPage, and the caller fills it with TabItem entries and sets
 * each one's selected flag.
 */
package mu.note.compose.ui

import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import mu.note.R
import mu.note.compose.theme.NoteTheme

object ComposeTab {

    @Composable
    fun TabLayout(currentPage: Int, tabs: @Composable () -> Unit) {
        // The default divider is replaced by an empty lambda, so only the indicator marks the
        // bottom of the row.
        TabRow(
            selectedTabIndex = currentPage,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = with(TabRowDefaults) {
                        // currentPage must index an existing tab: tabPositions holds one entry per
                        // composed tab, so a page that is out of range throws.
                        Modifier.tabIndicatorOffset(tabPositions[currentPage])
                    },
                    height = dimensionResource(id = R.dimen.custom_menu_tab_indicator_height),
                    color = NoteTheme.colors.text.primary
                )
            },
            divider = { },
            tabs = tabs
        )
    }

    @Composable
    fun TabItem(
        text: String,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        // Selected tabs use text.primary, the same colour as the indicator; the label keeps
        // labelLarge's font size but is always bold.
        Tab(
            selected = selected,
            onClick = onClick,
            selectedContentColor = NoteTheme.colors.text.primary,
            unselectedContentColor = NoteTheme.colors.text.secondary,
            text = {
                Text(
                    text = text,
                    fontSize = NoteTheme.typography.labelLarge.fontSize,
                    fontWeight = FontWeight.Bold
                )
            }
        )
    }
}
