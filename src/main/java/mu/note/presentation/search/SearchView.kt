/*
 * What the presenter can ask of the search screen: hiding the keyboard.
 */
package mu.note.presentation.search

interface SearchView {
    fun hideSoftInput()
}
