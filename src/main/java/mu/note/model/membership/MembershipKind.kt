/*
 * Membership kinds whose value is the lowercase enum name; for example, CIRCLE_PLAN gives
 * circle_plan.
 */
package mu.note.model.membership

enum class MembershipKind {
    CIRCLE,
    CIRCLE_PLAN;
    
    val value: String
        get() = name.lowercase()
}
