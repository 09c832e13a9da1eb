package mu.note.presentation.point

/** The point history screen, as its presenter holds it (the presenter reaches the activity itself). */
interface PointHistoryView
