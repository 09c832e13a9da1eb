/*
 * Derives named text styles by copying slots of NoteTheme.typography and recoloring them from
 * NoteTheme.colors, so each style is recomputed from the current theme on every call. Some are
 * thin aliases of others. The aligned variants add a LineHeightStyle that sets where glyphs sit
 * inside the line height.
 */
package mu.note.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.material3.Typography
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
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

/**
 * The font size comes from captionStyle, so the span is bodyMedium-sized even inside bodySmall
 * text from emphasisStyle. Bold and underline are added on top.
 */
@Composable
@ReadOnlyComposable
fun emphasisSpanStyle() = SpanStyle(
    color = NoteTheme.colors.text.success,
    fontSize = captionStyle().fontSize,
    fontWeight = FontWeight.Bold,
    textDecoration = TextDecoration.Underline
)

@Composable
@ReadOnlyComposable
fun captionStyle() = NoteTheme.typography.bodyMedium.copy(
    color = NoteTheme.colors.text.primary
)

@Composable
@ReadOnlyComposable
fun bodyTextStyle() = bodyStyle()

@Composable
@ReadOnlyComposable
fun captionTextStyle() = captionStyle()

// the Material 2 name of the subtitle style
val Typography.subtitle1: TextStyle
    get() = titleMedium

/**
 * Trim.None keeps the extra line-height space above the first line and below the last.
 * Alignment.Top puts the glyphs at the top of each line's box, so the extra space falls below
 * them.
 */
private val topAligned = LineHeightStyle(LineHeightStyle.Alignment.Top, LineHeightStyle.Trim.None)

/**
 * Same trimming, but the glyphs sit in the middle of each line's box.
 */
private val centerAligned = LineHeightStyle(LineHeightStyle.Alignment.Center, LineHeightStyle.Trim.None)

// body text, set at the top start of its box
@Composable
@ReadOnlyComposable
fun Body1_Top_Start() = NoteTheme.typography.bodyLarge.copy(
    color = NoteTheme.colors.text.primary,
    textAlign = TextAlign.Start,
    lineHeightStyle = topAligned
)

@Composable
@ReadOnlyComposable
fun Body2_Top_Start() = NoteTheme.typography.bodyMedium.copy(
    color = NoteTheme.colors.text.primary,
    textAlign = TextAlign.Start,
    lineHeightStyle = topAligned
)

@Composable
@ReadOnlyComposable
fun Body3_Center() = NoteTheme.typography.bodySmall.copy(
    color = NoteTheme.colors.text.primary,
    textAlign = TextAlign.Center,
    lineHeightStyle = centerAligned
)
