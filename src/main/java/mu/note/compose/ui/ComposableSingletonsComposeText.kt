package mu.note.compose.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import mu.note.compose.theme.NoteTheme
import mu.note.compose.theme.bodyStyle

/**
 * Composable Lambda Singletons for Compose Text.
 *
 * サンプルコンテンツをLambda形式で提供します。
 */
object ComposableSingletonsComposeText {

    /** リンクテキストコンテンツ */
    val linkTextContent: @Composable () -> Unit = {
        ComposeText.listLinkify(
            label = "詳細はこちらです",
            link = "https://site.example",
            linkLabel = "こちら",
            onClickLink = {},
        )
    }

    /** ヘルプアイコンコンテンツ */
    val helpIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Outlined.HelpOutline,
            contentDescription = null,
            tint = LocalContentColor.current,
        )
    }

    /** スタイル付きアイコン付きテキストコンテンツ */
    val styledLinkTextContent: @Composable () -> Unit = {
        ComposeText.textWithIcon(
            labelText = "詳細はこちらです",
            style = bodyStyle(),
            icon = helpIconContent,
        )
    }
}
