package mu.note.presentation.magazine

/**
 * This is the magazine page's view type. It declares no members.
 */
interface MagazineDetailView
