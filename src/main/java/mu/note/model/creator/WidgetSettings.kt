/*
 * Serializable settings for one widget, whose defaults "", 0 and false stand when the JSON leaves
 * out a key.
 */
package mu.note.model.creator

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class WidgetSettings: Serializable {

  @Json(name = "widget_type")
  var widgetType: String = ""

  @Json(name = "sort")
  var sort: Int = 0

  @Json(name = "visible")
  var visible: Boolean? = false
}
