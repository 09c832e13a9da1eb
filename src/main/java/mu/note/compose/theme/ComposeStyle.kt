package mu.note.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

@Composable
@ReadOnlyComposable
fun bodyStyle() = NoteTheme.typography.bodySmall.copy(
    color = NoteTheme.colors.text.primary
)

@Composable
@ReadOnlyComposable
fun headlineStyle() = NoteTheme.typography.labelLarge.copy(
    color = NoteTheme.colors.text.primary
)

@Composable
@ReadOnlyComposable
fun titleStyle() = NoteTheme.typography.bodyLarge.copy(
    color = NoteTheme.colors.text.primary
)

@Composable
@ReadOnlyComposable
fun emphasisStyle() = bodyStyle().copy(
    color = NoteTheme.colors.text.success
)

@Composable
@ReadOnlyComposable
fun emphasisSpanStyle() = SpanStyle(
    color = NoteTheme.colors.text.success,
    fontSize = captionStyle().fontSize,
    fontWeight = FontWeight.f,
    textDecoration = TextDecoration.c
)

@Composable
@ReadOnlyComposable
fun captionStyle() = NoteTheme.typography.bodyMedium.copy(
    color = NoteTheme.colors.text.primary
)
