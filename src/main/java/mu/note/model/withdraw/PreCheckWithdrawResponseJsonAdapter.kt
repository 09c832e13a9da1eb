/*
 * Converts between PreCheckWithdrawResponse and its JSON object for Moshi. fromJson reads fields
 * in any order, skips unknown names and keeps the last value of a repeated one. It records in a
 * bit mask whether the optional third field arrived. It then uses the plain constructor, or
 * Kotlin's default-argument constructor, which is looked up by reflection and cached. toJson
 * writes all three fields in a fixed order.
 */
package mu.note.model.withdraw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PreCheckWithdrawResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PreCheckWithdrawResponse>() {
  /**
   * The order of these names fixes the selectName results 0, 1 and 2 handled in fromJson, so
   * reordering them would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_unpaid_sales_existed",
      "is_current_month_sales_existed", "is_remaining_point_existed")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isUnpaidSalesExisted")

  @Volatile
  private var constructorRef: Constructor<PreCheckWithdrawResponse>? = null

  override fun fromJson(reader: JsonReader): PreCheckWithdrawResponse {
    var isUnpaidSalesExisted: Boolean? = null
    var isCurrentMonthSalesExisted: Boolean? = null
    var isRemainingPointExisted: Boolean = false
    // Starts with every bit set, meaning every defaultable parameter is missing, and bit 2 stands
    // for the third constructor parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for this non-null field throws at once instead of counting as
          // absent.
          isUnpaidSalesExisted = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isUnpaidSalesExisted", "is_unpaid_sales_existed", reader)
        }
        1 -> {
          isCurrentMonthSalesExisted = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isCurrentMonthSalesExisted", "is_current_month_sales_existed", reader)
        }
        2 -> {
          isRemainingPointExisted = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isRemainingPointExisted", "is_remaining_point_existed", reader)
          // Clearing bit 2 marks the third value as supplied: -1 and 4.inv() gives -5, which
          // equals 4.inv().
          mask0 = mask0 and 0x00000004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 4.inv() only when the third field was read, so no default is needed and the
    // normal constructor runs.
    return if (mask0 == 0x00000004.inv()) {
      PreCheckWithdrawResponse(
          isUnpaidSalesExisted = isUnpaidSalesExisted ?: throw
              Util.missingProperty("isUnpaidSalesExisted", "is_unpaid_sales_existed", reader),
          isCurrentMonthSalesExisted = isCurrentMonthSalesExisted ?: throw
              Util.missingProperty("isCurrentMonthSalesExisted", "is_current_month_sales_existed",
              reader),
          isRemainingPointExisted = isRemainingPointExisted
      )
    } else {
      // Reached when the third field was absent, and the mask keeps bit 2 set so the synthetic
      // constructor substitutes the declared default, false.
      val localConstructor: Constructor<PreCheckWithdrawResponse> = this.constructorRef ?:
          PreCheckWithdrawResponse::class.java.getDeclaredConstructor(Boolean::class.java,
              Boolean::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker slot, and a missing required field
      // still throws before construction.
      localConstructor.newInstance(
          isUnpaidSalesExisted ?: throw Util.missingProperty("isUnpaidSalesExisted",
              "is_unpaid_sales_existed", reader),
          isCurrentMonthSalesExisted ?: throw Util.missingProperty("isCurrentMonthSalesExisted",
              "is_current_month_sales_existed", reader),
          isRemainingPointExisted,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: PreCheckWithdrawResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_unpaid_sales_existed")
    booleanAdapter.toJson(writer, value.isUnpaidSalesExisted)
    writer.name("is_current_month_sales_existed")
    booleanAdapter.toJson(writer, value.isCurrentMonthSalesExisted)
    writer.name("is_remaining_point_existed")
    booleanAdapter.toJson(writer, value.isRemainingPointExisted)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PreCheckWithdrawResponse").append(')') }
}
