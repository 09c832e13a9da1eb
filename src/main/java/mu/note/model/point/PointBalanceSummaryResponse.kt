/*
 * Wraps the point balance summary that the server returns under the point_balance_summary key, and
 * also holds a zero constant named NEW_USER_INITIAL_POINT.
 */
package mu.note.model.point

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * ポイントのサマリー情報のレスポンス形式
 */
@JsonClass(generateAdapter = true)
data class PointBalanceSummaryResponse(
    /** サーバーから取得したポイントバランスの内容を保持するクラス */
    @Json(name = "point_balance_summary")
    var pointBalanceSummary: PointBalanceSummary,
) : Serializable {
    companion object {
        const val NEW_USER_INITIAL_POINT = 0
    }
}
