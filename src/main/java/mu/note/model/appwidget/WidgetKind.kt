/*
 * Lists five widget kinds as plain constants that carry no values.
 */
package mu.note.model.appwidget

/**
 * ウィジェットの種類
 */
enum class WidgetKind {
    RecommendWidget,
    DraftNotesWidget,
    DashboardWidget,
    ContinuePostWidget,
    ThemeWidget
}
