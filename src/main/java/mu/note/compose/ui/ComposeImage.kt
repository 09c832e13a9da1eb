/*
 * Renders a creator avatar at a size given in dp. A null or empty URL shows the bundled default
 * avatar. Any other URL is either passed through FastlyConfiguration.buildImageUrl, with a pixel
 * width taken from the current density, or used unchanged. It is then loaded by Glide into a
 * circle, with one placeholder while it loads and another if it fails.
 */
package mu.note.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.placeholder
import kotlin.math.roundToInt
import mu.note.R
import mu.note.model.image.ImageRatio
import mu.note.service.FirebaseService
import mu.note.util.FastlyConfiguration

object ComposeImage {

    /**
     * The size is in dp and sets both width and height, so the icon is always square.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun CreatorIcon(url: String?, size: Float, modifier: Modifier = Modifier) {
        when {
            // No network load happens on this branch, and the image is cropped to the square but
            // not clipped to a circle.
            url.isNullOrEmpty() -> {
                Image(
                    painter = painterResource(id = R.drawable.ic_default_avatar),
                    contentDescription = stringResource(id = R.string.a11y_creator_profile_icon),
                    modifier = modifier.size(size.dp),
                    contentScale = ContentScale.Crop
                )
            }

            else -> {
                // Remote images are resized through the CDN unless they are preset images.
                val imageUrl =
                    if (url.startsWith("http") && (!url.contains("poc-image") || !url.contains("preset_user_image"))) {
                        // The width is the dp size turned into pixels and rounded, so a size of 40
                        // at density 2.0 asks for 80 px. The CreatorIcon ratio and center crop
                        // region go to the URL builder.
                        FastlyConfiguration.buildImageUrl(
                            url = url,
                            width = with(LocalDensity.current) { size.dp.toPx().roundToInt() },
                            ratio = ImageRatio.CreatorIcon,
                            cropRegion = FastlyConfiguration.CropRegion.CENTER,
                            options = FirebaseService.defaultOptions()
                        )
                    } else {
                        // Otherwise the URL goes to Glide as given, with no resizing.
                        url
                    }
                // The image is clipped to a circle and cropped to fill it. It shows
                // user_icon_placeholder while loading and the default avatar if the load fails.
                GlideImage(
                    model = imageUrl,
                    contentDescription = stringResource(id = R.string.a11y_creator_profile_icon),
                    modifier = modifier
                        .size(size.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    loading = placeholder(R.drawable.user_icon_placeholder),
                    failure = placeholder(R.drawable.ic_default_avatar)
                )
            }
        }
    }

}
