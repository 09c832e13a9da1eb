/*
 * Converts a point history response between JSON and PointTransactionsResponse, handing the list
 * and the balance to adapters taken from the Moshi instance once at construction. Reading matches
 * keys through options, keeps each value in a nullable local, and builds the object only after the
 * whole JSON object is read, so key order does not matter. Writing emits both keys in a fixed
 * order.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * 포인트 히스토리 json 변환기
 */
class PointTransactionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointTransactionsResponse>() {

    /**
     * 필드 이름들을 미리 선언한 옵션 설정
     */
    private val options = JsonReader.Options.of(
        "point_transactions",
        "point_balance",
    )

    /**
     * Each element of the List<PointTransaction> is decoded by whatever adapter this Moshi
     * instance supplies for PointTransaction.
     */
    private val listOfPointTransactionAdapter: JsonAdapter<List<PointTransaction>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, PointTransaction::class.java),
            emptySet(),
            "pointTransactions",
        )

    private val pointBalanceAdapter: JsonAdapter<PointBalance> = moshi.adapter(
        PointBalance::class.java,
        emptySet(),
        "pointBalance",
    )

    /**
     * json 을 읽어 객체로 변환
     */
    override fun fromJson(reader: JsonReader): PointTransactionsResponse {
        // Each local stays null until its key is read, and a key that appears twice keeps the
        // later value.
        var pointTransactions: List<PointTransaction>? = null
        var pointBalance: PointBalance? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options (0 for point_transactions, 1 for point_balance),
            // or -1 for a key that is not listed.
            val selectName = reader.selectName(options)
            when (selectName) {
                -1 -> {
                    // selectName leaves an unmatched key unread, so both the name and its value
                    // are skipped to step over unknown fields.
                    reader.skipName()
                    reader.skipValue()
                }

                /**
                 * 리스트 데이터 처리
                 */
                0 -> {
                    // An explicit JSON null fails here straight away, before the check for missing
                    // keys.
                    pointTransactions = listOfPointTransactionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pointTransactions",
                            "point_transactions",
                            reader
                        )
                }

                /**
                 * 포인트 잔액 처리
                 */
                1 -> {
                    pointBalance = pointBalanceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pointBalance", "point_balance", reader)
                }
            }
        }
        reader.endObject()
        // A key that is absent from the input leaves its local null, so the object fails with
        // Util.missingProperty once the object has been read.
        return PointTransactionsResponse(
            pointTransactions = pointTransactions
                ?: throw Util.missingProperty(
                    "pointTransactions",
                    "point_transactions",
                    reader
                ),
            pointBalance = pointBalance ?: throw Util.missingProperty(
                "pointBalance",
                "point_balance",
                reader
            )
        )
    }

    /**
     * 객체를 json 으로 기록
     */
    override fun toJson(writer: JsonWriter, value_: PointTransactionsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point_transactions")
        listOfPointTransactionAdapter.toJson(writer, value_.pointTransactions)
        writer.name("point_balance")
        pointBalanceAdapter.toJson(writer, value_.pointBalance)
        writer.endObject()
    }

    /**
     * 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25 for the
     * class name and 1 for ")".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PointTransactionsResponse").append(')')
    }
}
