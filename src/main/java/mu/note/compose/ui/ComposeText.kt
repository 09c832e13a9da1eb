/*
 * Renders short Compose text pieces: a text with one tappable substring that reports a URL, the
 * same text formatted through the R.string.list_style_dot resource, and a text preceded by an
 * inline icon. Linkify builds an AnnotatedString in which the first occurrence of linkText carries
 * a "URL" string annotation and the link style. ClickableText then maps a tap offset back to that
 * annotation and hands its value to onClick. ListLinkify formats the text and delegates to
 * Linkify. TextWithIcon sizes an inline placeholder from the text style's font size and places it
 * in a Row beside the text.
 */
package mu.note.compose.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import mu.note.R
import mu.note.compose.theme.bodyStyle
import mu.note.compose.theme.captionStyle
import mu.note.compose.theme.emphasisSpanStyle
import timber.log.Timber

object ComposeText {

    @Composable
    fun Linkify(
        text: String,
        url: String,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = captionStyle(),
        linkText: String = text,
        linkStyle: SpanStyle = emphasisSpanStyle(),
        onClick: (url: String) -> Unit
    ) {
        // link text not found inside text: show it without a link
        if (!text.contains(linkText)) {
            // append text
            androidx.compose.material3.Text(text = text, style = textStyle)
            // Here the text is shown as plain Text with no click handling, so onClick can never
            // fire; since linkText defaults to text, the default case makes the whole text the
            // link.
            return
        }

        // Only the first occurrence is linked: for "terms and terms" with linkText "terms", index
        // is 0 and the second "terms" stays plain.
        val index = text.indexOf(linkText)

        val annotatedText = buildAnnotatedString {
            //append the part before the link text
            if (index > 0) {
                // For text "Read more here" and linkText "here", index is 10, so the prefix "Read
                // more " is appended.
                append(text.substring(0, index))
            }

            //append with link style
            // We attach this *URL* annotation to the following content
            // until `pop()` is called
            pushStringAnnotation(
                tag = "URL",
                annotation = url
            )

            withStyle(linkStyle) {
                append(linkText)
            }

            // Specify the end of string annotation
            pop()

            //append end
            if (text.length > (index + linkText.length)) {
                // In the same example 14 > 10 + 4 is false, so no suffix is appended when the link
                // ends the text.
                append(text.substring(index + linkText.length))
            }
        }

        /*
        * Click event (i.e. tap) on the link passes its URL annotation to onClick.
        * */
        ClickableText(
            text = annotatedText,
            modifier = modifier,
            style = textStyle,
            onClick = { offset ->
                annotatedText.getStringAnnotations(
                    tag = "URL", start = offset,
                    end = offset
                )
                    .firstOrNull()?.let { annotation ->
                        Timber.d("annotation.item: ${annotation.item}")
                        // Start and end both equal the tapped offset, so only an annotation
                        // covering that character matches; taps outside the link find nothing and
                        // onClick is not called.
                        onClick(annotation.item)
                    }
            })
    }//end Linkify

    /**
     * - This is list style R.string.list_style_dot by default
     * */
    @Composable
    fun ListLinkify(
        text: String,
        url: String,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = captionStyle(),
        linkText: String = text,
        linkStyle: SpanStyle = emphasisSpanStyle(),
        onClick: (url: String) -> Unit
    ) {
        // linkText is not passed through the resource, so it must still appear inside the
        // formatted string or Linkify falls back to plain text.
        Linkify(
            text = stringResource(id = R.string.list_style_dot, text),
            url = url,
            modifier = modifier,
            textStyle = textStyle,
            linkText = linkText,
            linkStyle = linkStyle,
            onClick = onClick
        )
    }

    @Composable
    fun TextWithIcon(
        text: String,
        icon: @Composable () -> Unit,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = bodyStyle()
    ) {
        // The icon is slightly larger than the glyphs: a 14.sp style gives an 18.sp square
        // placeholder.
        val iconSize = (textStyle.fontSize.value + 4).sp

        val inlineContent = mapOf(
            Pair(
                "iconId",
                InlineTextContent(
                    Placeholder(
                        width = iconSize,
                        height = iconSize,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    icon()
                }
            )
        )

        // This [Row] makes the icon appear next to the text
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                buildAnnotatedString {
                    // The id must match the key in inlineContent so the placeholder is replaced by
                    // the icon; the replacement character is only the alternate text.
                    appendInlineContent("iconId", "\ufffd")
                },
                inlineContent = inlineContent,
                style = textStyle
            )
            // The start padding keeps the text from touching the icon.
            Text(
                text = text,
                modifier = Modifier.padding(start = dimensionResource(id = R.dimen.spacing_4dp)),
                style = textStyle
            )
        }
    }
}
