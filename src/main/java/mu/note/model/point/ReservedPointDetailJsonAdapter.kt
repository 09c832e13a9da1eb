/*
 * Converts ReservedPointDetail to and from a JSON object with the keys point and transaction_date,
 * using Int and String adapters taken from Moshi at construction. Reading accepts any key order
 * and skips unknown keys, but fails if either key is absent or null. Writing emits both keys in
 * that fixed order.
 */
package mu.note.model.point

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 포인트 예약 내역 json 변환기
 */
class ReservedPointDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReservedPointDetail>() {

    /**
     * 필드 이름들을 미리 선언한 옵션 설정
     */
    private val options = JsonReader.Options.of(
        "point",
        "transaction_date"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "point",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "transactionDate"
    )

    /**
     * json 을 읽어 객체로 변환
     */
    override fun fromJson(reader: JsonReader): ReservedPointDetail {

        var point: Int? = null
        var transactionDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // 0 means point and 1 means transaction_date, following the order in options; -1 means
            // a key that is not listed.
            val selectName = reader.selectName(options)

            when (selectName) {
                -1 -> {
                    // Skipping the name before the value moves the reader to the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> point =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "point",
                        "point",
                        reader
                    )

                // A null date fails here straight away. A missing date is caught later, by the
                // missingProperty check.
                1 -> transactionDate =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "transactionDate",
                            "transaction_date",
                            reader
                        )
            }
        }
        // The missing-key checks run only after endObject, so the whole object is read first.
        reader.endObject()
        return ReservedPointDetail(
            point = point ?: throw Util.missingProperty("point", "point", reader),
            transactionDate = transactionDate ?: throw Util.missingProperty(
                "transactionDate",
                "transaction_date",
                reader
            )
        )
    }

    /**
     * 객체를 json 으로 기록
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ReservedPointDetail?
    ) {
        // Null is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("point")
        intAdapter.toJson(writer, value_.point)
        writer.name("transaction_date")
        stringAdapter.toJson(writer, value_.transactionDate)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 19 for
     * "ReservedPointDetail" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ReservedPointDetail").append(')')
    }
}
