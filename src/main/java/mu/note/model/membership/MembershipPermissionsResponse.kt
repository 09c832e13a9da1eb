/*
 * Holds a decoded permissions payload (an optional kind, one detail read from the "circle" key,
 * and a list of plans) and turns it into a flat list of Membership entries. Each plan becomes a
 * CIRCLE_PLAN entry, and the detail becomes one CIRCLE entry with a localized name.
 */
package mu.note.model.membership

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import mu.note.R

@JsonClass(generateAdapter = true)
data class MembershipPermissionsResponse(
    @Json(name = "kind") val kind: String?,
    @Json(name = "circle") val detail: MembershipDetail,
    @Json(name = "circle_plans") val plans: List<MembershipPlan>,
) : Serializable {
    /**
     * Needs a Context only to resolve the CIRCLE entry's display name; the plan entries copy their
     * own names.
     */
    fun convertMembershipList(context: Context): List<Membership> {
        val servicePlan =
            Membership(
                name = context.getString(R.string.membership_everyone_publish),
                key = detail.key,
                kind = MembershipKind.CIRCLE,
                headerImagePath = detail.headerImagePath,
                isSelected = detail.isSelected,
                isEveryoneVisible = detail.isEveryoneVisible,
            )

        val plans = this.plans.map { plan ->
            Membership(
                name = plan.name,
                key = plan.key,
                kind = MembershipKind.CIRCLE_PLAN,
                headerImagePath = plan.headerImagePath,
                isSelected = plan.isSelected,
                isEveryoneVisible = plan.isEveryoneVisible,
            )
        }

        // Plans keep their input order and the CIRCLE entry always comes last: two plans give
        // three items with the CIRCLE entry at index 2, and an empty plan list gives just the
        // CIRCLE entry.
        return plans + listOf(servicePlan)
    }
}
