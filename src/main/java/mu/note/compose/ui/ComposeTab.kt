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
        TabRow(
            selectedTabIndex = currentPage,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = with(TabRowDefaults) {
                        Modifier.tabIndicatorOffset(tabPositions[currentPage])
                    },
                    height = dimensionResource(id = R.dimen.custom_menu_tab_indicator_height),
                    color = NoteTheme.colors.secondary.secondary20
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
        Tab(
            selected = selected,
            onClick = onClick,
            selectedContentColor = NoteTheme.colors.secondary.secondary20,
            unselectedContentColor = NoteTheme.colors.secondary.secondary60,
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
