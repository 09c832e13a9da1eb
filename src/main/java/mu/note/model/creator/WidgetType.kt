/*
 * Links each constant to its widget type string; parse matches that string exactly and returns
 * OTHER when nothing matches.
 */
package mu.note.model.creator

enum class WidgetType(val widgetType: String) {
  CUSTOM_LINK("CustomLink"),
  CIRCLE("Circle"),
  MAGAZINE("Magazine"),
  WIDGET("Widget"),
  OTHER("Other");

  companion object {
    fun parse(widgetType: String): WidgetType {
      // The match is case-sensitive, so "circle" returns OTHER rather than CIRCLE.
      return values().firstOrNull { it.widgetType == widgetType } ?: OTHER
    }
  }
}
