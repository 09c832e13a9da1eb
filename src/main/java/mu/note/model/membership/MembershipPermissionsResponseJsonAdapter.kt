/*
 * Converts MembershipPermissionsResponse to and from JSON with Moshi, mapping the keys kind,
 * circle and circle_plans to kind, detail and plans. While reading, fromJson stores each value in
 * a nullable local, so keys may arrive in any order. It builds the response only after the object
 * closes. toJson writes the three keys in a fixed order. The nested detail and plan list are
 * handled by adapters taken from the Moshi instance at construction.
 */
package mu.note.model.membership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MembershipPermissionsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MembershipPermissionsResponse>() {
  /**
   * The index of each name here is the number matched in fromJson's when branches (0 kind, 1
   * circle, 2 circle_plans), so reordering this list breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("kind", "circle", "circle_plans")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "kind")

  private val membershipDetailAdapter: JsonAdapter<MembershipDetail> =
      moshi.adapter(MembershipDetail::class.java, emptySet(), "detail")

  private val listOfMembershipPlanAdapter: JsonAdapter<List<MembershipPlan>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MembershipPlan::class.java),
      emptySet(), "plans")

  public override fun fromJson(reader: JsonReader): MembershipPermissionsResponse {
    var kind: String? = null
    var detail: MembershipDetail? = null
    var plans: List<MembershipPlan>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> kind = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for circle or circle_plans throws at once, while an absent key is
        // only caught after the loop; a repeated key keeps its last value.
        1 -> detail = membershipDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail",
            "circle", reader)
        2 -> plans = listOfMembershipPlanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("plans",
            "circle_plans", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value must be consumed, or the next hasNext/selectName
          // would read from the middle of the skipped entry.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only kind may remain null; a missing circle or circle_plans key throws here, naming both the
    // Kotlin property and the JSON key.
    return MembershipPermissionsResponse(
        kind = kind,
        detail = detail ?: throw Util.missingProperty("detail", "circle", reader),
        plans = plans ?: throw Util.missingProperty("plans", "circle_plans", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null, so nullable writes need the
   * nullSafe wrapper named in the message.
   */
  public override fun toJson(writer: JsonWriter, value: MembershipPermissionsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("kind")
    nullableStringAdapter.toJson(writer, value.kind)
    writer.name("circle")
    membershipDetailAdapter.toJson(writer, value.detail)
    writer.name("circle_plans")
    listOfMembershipPlanAdapter.toJson(writer, value.plans)
    writer.endObject()
  }

  /**
   * The capacity 51 is the exact length of the built text: 21 characters for the prefix, 29 for
   * the class name, 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MembershipPermissionsResponse").append(')')
  }
}
