/*
 * Pairs a list of point transactions with a balance; both properties are non-null vars, so callers
 * may reassign them after parsing.
 */
package mu.note.model.point

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PointTransactionsResponse(
    @Json(name = "point_transactions")
    var pointTransactions: List<PointTransaction>,
    @Json(name = "point_balance")
    var pointBalance: PointBalance,
)
