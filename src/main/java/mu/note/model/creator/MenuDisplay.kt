/*
 * Groups three independent boolean flags, compared and copied by value as a data class.
 */
package mu.note.model.creator

data class MenuDisplay(
  val isLike: Boolean,
  val isProfile: Boolean,
  val isJobOffer: Boolean
)
