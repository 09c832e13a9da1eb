/*
 * Carries optional texts and links for an update modal, each defaulting to null, and is
 * Serializable so it can pass as one object.
 */
package mu.note.model.update

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class UpdateModalEntity(
    val title: String? = null,
    val message: String? = null,
    val imageUrl: String? = null,
    val buttonTitle: String? = null,
    val noteKey: String? = null,
) : Serializable
