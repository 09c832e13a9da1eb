/*
 * Defines the app color palette for Compose in two forms. The composition-local default sets every
 * color to Color.Unspecified, and createNoteColors fills the same NoteColors structure from color
 * resources. NoteTheme provides the resource version through LocalNoteColors, so code reads real
 * colors inside the theme and unspecified ones outside it. The two builders mirror each other
 * group by group, so a color added to a group class has to be set in both.
 */
package mu.note.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import mu.note.R

/**
 * staticCompositionLocalOf does not track individual reads: when the provided value changes,
 * everything under the provider recomposes. That suits values that rarely change. The factory runs
 * only when LocalNoteColors is read with no provider above it.
 */
val LocalNoteColors: ProvidableCompositionLocal<NoteColors> = staticCompositionLocalOf {
    // Text given Color.Unspecified falls back to its style or LocalContentColor. Composables read
    // outside NoteTheme therefore get no themed colors rather than failing.
    NoteColors(
        surface = NoteSurfaceColors(
            primary = Color.Unspecified,
            secondary = Color.Unspecified,
            tertiary = Color.Unspecified,
            like = Color.Unspecified,
            badge = Color.Unspecified,
            normal = Color.Unspecified,
            success = Color.Unspecified,
            danger = Color.Unspecified,
            caution = Color.Unspecified,
            successSubdued = Color.Unspecified,
            dangerSubdued = Color.Unspecified,
            cautionSubdued = Color.Unspecified,
            disabled = Color.Unspecified
        ),
        text = NoteTextColors(
            primary = Color.Unspecified,
            secondary = Color.Unspecified,
            clickable = Color.Unspecified,
            invert = Color.Unspecified,
            success = Color.Unspecified,
            danger = Color.Unspecified,
            caution = Color.Unspecified,
            like = Color.Unspecified,
            point = Color.Unspecified
        ),
        border = NoteBorderColors(
            primary = Color.Unspecified,
            strong = Color.Unspecified,
            default = Color.Unspecified,
            weak = Color.Unspecified,
            focus = Color.Unspecified,
            success = Color.Unspecified,
            danger = Color.Unspecified,
            caution = Color.Unspecified
        ),
        background = NoteBackgroundColors(
            primary = Color.Unspecified,
            secondary = Color.Unspecified
        ),
        social = NoteSocialColors(
            facebook = Color.Unspecified,
            hatena = Color.Unspecified,
            line = Color.Unspecified,
            note = Color.Unspecified
        ),
        ripple = Color.Unspecified,
        share = NoteShareColors(
            storiesWhite = Color.Unspecified,
            storiesBlack = Color.Unspecified,
            storiesGray = Color.Unspecified
        ),
        navigation = NoteNavigationColors(
            actionItemTint = Color.Unspecified
        ),
        userPopup = NoteUserPopupColors(
            achievedCountBackground1 = Color.Unspecified,
            achievedCountBackground2 = Color.Unspecified,
            achievedCountBackground3 = Color.Unspecified,
            achievedCountBackground4 = Color.Unspecified,
        ),
        coverOverlay = Color.Unspecified,
        scrollbar = NoteScrollbarColors(color = Color.Unspecified)
    )
}

@Composable
@ReadOnlyComposable
fun createNoteColors(): NoteColors = NoteColors(
    surface = NoteSurfaceColors(
        primary = colorResource(id = R.color.surface_primary),
        secondary = colorResource(id = R.color.surface_secondary),
        tertiary = colorResource(id = R.color.surface_tertiary),
        like = colorResource(id = R.color.surface_like),
        badge = colorResource(id = R.color.surface_badge),
        normal = colorResource(id = R.color.surface_normal),
        success = colorResource(id = R.color.surface_success),
        danger = colorResource(id = R.color.surface_danger),
        caution = colorResource(id = R.color.surface_caution),
        successSubdued = colorResource(id = R.color.surface_success_subdued),
        dangerSubdued = colorResource(id = R.color.surface_danger_subdued),
        cautionSubdued = colorResource(id = R.color.surface_caution_subdued),
        disabled = colorResource(id = R.color.surface_disabled)
    ),
    text = NoteTextColors(
        primary = colorResource(id = R.color.text_primary),
        secondary = colorResource(id = R.color.text_secondary),
        clickable = colorResource(id = R.color.text_clickable),
        invert = colorResource(id = R.color.text_invert),
        success = colorResource(id = R.color.text_success),
        danger = colorResource(id = R.color.text_danger),
        caution = colorResource(id = R.color.text_caution),
        like = colorResource(id = R.color.text_like),
        point = colorResource(id = R.color.text_point)
    ),
    border = NoteBorderColors(
        primary = colorResource(id = R.color.border_primary),
        strong = colorResource(id = R.color.border_strong),
        default = colorResource(id = R.color.border_default),
        weak = colorResource(id = R.color.border_weak),
        focus = colorResource(id = R.color.border_focus),
        success = colorResource(id = R.color.border_success),
        danger = colorResource(id = R.color.border_danger),
        caution = colorResource(id = R.color.border_caution)
    ),
    background = NoteBackgroundColors(
        primary = colorResource(id = R.color.background_primary),
        secondary = colorResource(id = R.color.background_secondary)
    ),
    social = NoteSocialColors(
        facebook = colorResource(id = R.color.social_facebook),
        hatena = colorResource(id = R.color.social_hatena),
        line = colorResource(id = R.color.social_line),
        note = colorResource(id = R.color.social_note)
    ),
    ripple = colorResource(id = R.color.ripple),
    share = NoteShareColors(
        storiesWhite = colorResource(id = R.color.share_stories_white),
        storiesBlack = colorResource(id = R.color.share_stories_black),
        storiesGray = colorResource(id = R.color.share_stories_gray)
    ),
    navigation = NoteNavigationColors(
        actionItemTint = colorResource(id = R.color.navigation_action_item_tint)
    ),
    userPopup = NoteUserPopupColors(
        achievedCountBackground1 = colorResource(id = R.color.user_popup_achieved_count_background1),
        achievedCountBackground2 = colorResource(id = R.color.user_popup_achieved_count_background2),
        achievedCountBackground3 = colorResource(id = R.color.user_popup_achieved_count_background3),
        achievedCountBackground4 = colorResource(id = R.color.user_popup_achieved_count_background4),
    ),
    coverOverlay = colorResource(id = R.color.cover_overlay),
    scrollbar = NoteScrollbarColors(color = colorResource(id = R.color.scrollbar))
)
