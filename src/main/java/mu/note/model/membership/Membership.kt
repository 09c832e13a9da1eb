/*
 * Describes one membership with its kind and header image; only isSelected can change.
 */
package mu.note.model.membership

data class Membership(
    val name: String,
    val key: String,
    val kind: MembershipKind,
    val headerImagePath: String,
    var isSelected: Boolean,
    val isEveryoneVisible: Boolean
)
