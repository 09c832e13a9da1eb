package mu.note.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import mu.note.compose.theme.noteTheme

@Preview
@Composable
private fun PrimaryButtonEnabledPreview() {
    noteTheme {
        ComposeButton.primaryButton(
            text = "Primary Button",
            onClick = {},
            modifier = Modifier,
            enabled = true
        )
    }
}

@Preview
@Composable
private fun PrimaryButtonDisabledPreview() {
    noteTheme {
        ComposeButton.primaryButton(
            text = "Primary Button Disabled",
            onClick = {},
            modifier = Modifier,
            enabled = false
        )
    }
}

@Preview
@Composable
private fun DangerButtonEnabledPreview() {
    noteTheme {
        ComposeButton.secondButton(
            text = "Danger Button",
            onClick = {},
            modifier = Modifier,
            enabled = true
        )
    }
}

@Preview
@Composable
private fun DangerButtonDisabledPreview() {
    noteTheme {
        ComposeButton.secondButton(
            text = "Danger Button Disabled",
            onClick = {},
            modifier = Modifier,
            enabled = false
        )
    }
}
