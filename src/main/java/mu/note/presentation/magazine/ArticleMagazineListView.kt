/*
 * Marker interface with no members; ArticleMagazineListActivity implements it.
 */
package mu.note.presentation.magazine

interface ArticleMagazineListView
