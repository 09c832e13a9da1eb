/*
 * Builds the app theme in two layers. It provides the resource-based palette through
 * LocalNoteColors, then wraps content in a Material 3 theme whose main color slots come from that
 * palette. Material components and screens that read NoteTheme colors therefore see the same
 * values. Two more functions, noteTheme and ComposeTheme, forward to NoteTheme unchanged.
 */
package mu.note.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.text.font.FontWeight

@Composable
fun NoteTheme(
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalNoteColors provides createNoteColors()
    ) {

        // This is read before the inner MaterialTheme is applied, so it is the enclosing scheme,
        // or Material's defaults when nothing encloses it. Every slot not taken from the palette
        // is copied from it unchanged. Both surface and surfaceVariant map to surface.normal.
        val colors = MaterialTheme.colorScheme
        // typography overrides only titleLarge and titleMedium, making them bold copies of the
        // enclosing theme's styles. Every other slot takes the Typography constructor's defaults,
        // not the enclosing theme's. createNoteColors is called once per palette slot here, and
        // each call builds a new NoteColors from the same resources.
        MaterialTheme(
            colorScheme = ColorScheme(
                primary = createNoteColors().surface.primary,
                onPrimary = colors.onPrimary,
                primaryContainer = colors.primaryContainer,
                onPrimaryContainer = colors.onPrimaryContainer,
                inversePrimary = colors.inversePrimary,
                secondary = createNoteColors().surface.secondary,
                onSecondary = colors.onSecondary,
                secondaryContainer = colors.secondaryContainer,
                onSecondaryContainer = colors.onSecondaryContainer,
                tertiary = createNoteColors().surface.tertiary,
                onTertiary = colors.onTertiary,
                tertiaryContainer = colors.tertiaryContainer,
                onTertiaryContainer = colors.onTertiaryContainer,
                background = createNoteColors().background.primary,
                onBackground = colors.onBackground,
                surface = createNoteColors().surface.normal,
                onSurface = createNoteColors().text.primary,
                surfaceVariant = createNoteColors().surface.normal,
                onSurfaceVariant = colors.onSurfaceVariant,
                surfaceTint = colors.surfaceTint,
                inverseSurface = colors.inverseSurface,
                inverseOnSurface = colors.inverseOnSurface,
                error = createNoteColors().surface.danger,
                onError = colors.onError,
                errorContainer = colors.errorContainer,
                onErrorContainer = colors.onErrorContainer,
                outline = createNoteColors().border.default,
                outlineVariant = colors.outlineVariant,
                scrim = colors.scrim,
                surfaceBright = colors.surfaceBright,
                surfaceDim = colors.surfaceDim,
                surfaceContainerLowest = colors.surfaceContainerLowest,
                surfaceContainerLow = colors.surfaceContainerLow,
                surfaceContainer = colors.surfaceContainer,
                surfaceContainerHigh = colors.surfaceContainerHigh,
                surfaceContainerHighest = colors.surfaceContainerHighest
            ),
            content = content,
            typography = Typography(
                titleLarge = MaterialTheme.typography.titleLarge.copy(
                    fontWeight = FontWeight.Bold
                ),
                titleMedium = MaterialTheme.typography.titleMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
        )
    }
}

// the names some screens call NoteTheme by
@Composable
fun noteTheme(content: @Composable () -> Unit) = NoteTheme(content)

@Composable
fun ComposeTheme(content: @Composable () -> Unit) = NoteTheme(content)
