/*
 * Provides the reusable Compose pieces of the withdrawal screen, from the themed entry point down
 * to cards, help rows and section labels. Init only wraps the screen content in ComposeTheme and
 * hands the view model to the content closure. The other functions hold no state and report taps
 * through the onClick lambdas they receive. Spacing, corner radius and border width all come from
 * dimension resources, and secondary text and icons share the theme's secondary text color.
 */
package mu.note.presentation.withdraw

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import mu.note.R
import mu.note.compose.theme.ComposeTheme
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.bodyTextStyle
import mu.note.compose.theme.captionTextStyle
import mu.note.compose.ui.ComposeText

object WithdrawComponents {
    /**
     * 회원 탈퇴 화면
     */
    @Composable
    fun Init(viewModel: WithdrawViewModel = viewModel()) {
        // The default viewModel() ties the instance to the nearest ViewModelStoreOwner, so
        // recompositions get the same view model; a caller can pass its own to override that.
        ComposeTheme(content = WithdrawComponentsInitClosure(viewModel))
    }

    /**
     * 테두리가 있는 섹션 카드
     */
    @Composable
    fun SectionCard(
        containerColor: Color,
        borderColor: Color,
        content: @Composable ColumnScope.() -> Unit,
    ) {
        // Horizontal padding sits outside the card, so its width is the parent width minus the
        // spacing_16dp resource on each side. Content color is fixed to the primary text color, so
        // children default to it whatever containerColor the caller passes.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_16dp)),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dialog_corner_radius)),
            colors = CardDefaults.cardColors(
                containerColor = containerColor,
                contentColor = NoteTheme.colors.text.primary,
            ),
            border = BorderStroke(dimensionResource(R.dimen.card_border_width), borderColor),
            content = WithdrawComponentsSectionCardClosure(content),
        )
    }

    /**
     * 탈퇴 도움말 링크
     */
    @Composable
    fun WithdrawHelpLink(onClick: () -> Unit) {
        val text = stringResource(R.string.WithdrawActivity_help)
        // Copying the caption style keeps its font settings and changes only the color.
        val style = captionTextStyle().copy(color = NoteTheme.colors.text.secondary)
        // Padding comes before clickable, so only the inner content area responds to taps and the
        // padding around it does not. IntrinsicSize.Min sizes the height to the least the text and
        // icon need.
        val modifier = Modifier
            .height(IntrinsicSize.Min)
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_16dp),
                vertical = dimensionResource(R.dimen.spacing_8dp),
            )
            .clickable(onClick = onClick)
        // The icon has no content description, so screen readers announce only the help text.
        ComposeText.TextWithIcon(
            text,
            { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) },
            modifier,
            style,
        )
    }

    /**
     * 제목과 선택적 설명, 정보 아이콘으로 구성된 도움말 항목
     */
    @Composable
    internal fun HelpSectionItem(
        title: String,
        description: String?,
        onClick: () -> Unit,
    ) {
        // Here clickable comes before padding, the reverse of the help link, so the whole padded
        // row reacts to taps and shows the ripple. SpaceBetween puts the text column at the start
        // edge and the icon at the end edge.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_16dp),
                    vertical = dimensionResource(R.dimen.spacing_8dp),
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column {
                Text(text = title, style = bodyTextStyle())
                // A null description drops the second line and its top padding. An empty string
                // still adds an empty, padded line.
                if (description != null) {
                    Text(
                        text = description,
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.spacing_8dp)),
                        style = captionTextStyle().copy(color = NoteTheme.colors.text.secondary),
                    )
                }
            }
            // No content description: the icon is decorative, and the row's click carries the
            // action.
            Icon(
                imageVector = Icons.Outlined.Info,
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.spacing_24dp)),
                tint = NoteTheme.colors.text.secondary,
            )
        }
    }

    /**
     * 섹션 제목 라벨
     */
    @Composable
    internal fun SectionLabel(textRes: Int) {
        // textRes must be a valid string resource ID, because stringResource throws for an unknown
        // one.
        Text(
            text = stringResource(textRes),
            modifier = Modifier.padding(
                start = dimensionResource(R.dimen.spacing_16dp),
                top = dimensionResource(R.dimen.spacing_16dp),
                bottom = dimensionResource(R.dimen.spacing_8dp),
            ),
            style = captionTextStyle(),
        )
    }
}
