/*
 * Draws a vertical scrollbar from a ScrollState on top of the content. The colour comes from the
 * theme, and the width, minimum height and corner radius come from resources. The bar's alpha
 * animates toward 1 while scrolling and toward 0 afterwards, unless isAlwaysVisible holds it at 1.
 * The draw lambda is remembered on its inputs and given to drawWithContent, so the bar is painted
 * after the content.
 */
package mu.note.extension

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import kotlin.math.max
import mu.note.R
import mu.note.compose.theme.NoteTheme

fun Modifier.verticalScrollbar(
    scrollState: ScrollState,
    isAlwaysVisible: Boolean = false,
    color: Color = Color.Unspecified
): Modifier = composed {
    val scrollbarColor = if (color == Color.Unspecified) NoteTheme.colors.scrollbar.color else color
    val scrollbarWidth = dimensionResource(id = R.dimen.scrollbar_width)
    val scrollbarMinimumHeight = dimensionResource(id = R.dimen.scrollbar_minimum_height)
    val scrollBarRadius = dimensionResource(id = R.dimen.scrollbar_radius)

    val targetAlpha = if (scrollState.isScrollInProgress) 1f else 0f

    // The dragged duration applies while a scroll is in progress and the plain one when idle, so
    // fade-in and fade-out can differ.
    val duration = if (scrollState.isScrollInProgress) {
        LocalContext.current.resources.getInteger(R.integer.scrollbar_dragged_duration)
    } else {
        LocalContext.current.resources.getInteger(R.integer.scrollbar_duration)
    }
    val alpha = if (isAlwaysVisible) {
        animateFloatAsState(targetValue = 1f, label = "ScrollbarDuration")
    } else {
        animateFloatAsState(
            targetValue = targetAlpha,
            animationSpec = tween(durationMillis = duration),
            label = "ScrollbarDuration"
        )
    }

    val onDraw: ContentDrawScope.() -> Unit = remember(
        isAlwaysVisible, scrollState, alpha,
        scrollbarMinimumHeight, scrollbarWidth, scrollBarRadius, scrollbarColor
    ) {
        {
            drawContent()

            // The bar appears only when the content overflows; a nonzero alpha keeps it drawn
            // while it fades out.
            if ((isAlwaysVisible || scrollState.isScrollInProgress || alpha.value > 0f) &&
                scrollState.maxValue > 0
            ) {
                val height = size.height
                // Treats size.height as the whole content height, so subtracting maxValue leaves
                // the viewport height; for example, 3000 − 2000 = 1000.
                val visibleHeight = height - scrollState.maxValue

                // The bar height is the viewport's share of the content, scaled to the viewport
                // and floored at the minimum: 1000 / 3000 × 1000 ≈ 333 px.
                val scrollbarHeight = max(
                    visibleHeight / height * visibleHeight,
                    scrollbarMinimumHeight.toPx()
                )
                // The bar travels over the viewport minus its own height, in proportion to the
                // scroll fraction, then shifts by the scroll distance: at value 1000, 667 × 0.5 +
                // 1000 ≈ 1333.
                val scrollbarOffsetY =
                    (visibleHeight - scrollbarHeight) * (scrollState.value.toFloat() / scrollState.maxValue) + scrollState.value

                // Aligns the bar to the right edge.
                val topLeft = Offset(size.width - scrollbarWidth.toPx(), scrollbarOffsetY)
                val rectSize = Size(scrollbarWidth.toPx(), scrollbarHeight)
                val scrollbarAlpha = alpha.value
                val radiusPx = scrollBarRadius.toPx()
                val offsetRadius = CornerRadius(radiusPx, radiusPx)

                drawRoundRect(
                    color = scrollbarColor,
                    topLeft = topLeft,
                    size = rectSize,
                    cornerRadius = offsetRadius,
                    alpha = scrollbarAlpha
                )
            }
        }
    }
    this.drawWithContent(onDraw = onDraw)
}
