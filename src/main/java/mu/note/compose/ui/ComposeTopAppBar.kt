/*
 * Provides a themed top app bar that shows a string resource as its title and a back-arrow button
 * that calls a supplied callback, plus a preview that renders it inside noteTheme.
 */
package mu.note.compose.ui

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import mu.note.R
import mu.note.compose.theme.LocalNoteColors
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.noteTheme

object ComposeTopAppBar {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("FunctionName")
    @Composable
    fun NoteTopAppBar(@StringRes id: Int, onBackPressed: () -> Unit = {}) {

        val localColors = LocalNoteColors

        // Background, title and navigation icon colors come from the theme's primary background
        // and text colors; action icons use the navigation tint even though no actions are passed
        // here.
        val colorsTopAppBar = TopAppBarDefaults.topAppBarColors(
            containerColor = NoteTheme.colors.background.primary,
            navigationIconContentColor = NoteTheme.colors.text.primary,
            titleContentColor = NoteTheme.colors.text.primary,
            actionIconContentColor = NoteTheme.colors.navigation.actionItemTint
        )

        TopAppBar(
            title = {
                Text(
                    text = stringResource(id = id),
                    style = NoteTheme.typography.titleLarge
                )
            },
            navigationIcon = {
                IconButton(onClick = onBackPressed) {
                    // The button's accessibility label comes from the text_settings string rather
                    // than from id.
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = stringResource(id = R.string.text_settings)
                    )
                }
            },
            colors = colorsTopAppBar
        )
    }
}

@Preview
@Composable
private fun NoteTopAppBarPreview() {
    // Uses the cancel string as the title and a no-op back action.
    noteTheme {
        ComposeTopAppBar.NoteTopAppBar(
            id = R.string.text_cancel,
            onBackPressed = {}
        )
    }
}
