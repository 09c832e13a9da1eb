/*
 * Drives the search screen end to end against the stub: it types into the action bar's search
 * field, submits with the IME search action and reads results from the texts on screen. Results
 * are spread over the pages of a view pager, read here as 0 for notes, 1 for creators and 2 for
 * magazines. History and type-ahead suggestions appear in the binding's recycler views. Each test
 * logs in as a fixture user and opens a fresh activity through open(). It then checks both what is
 * shown and what the stub store kept in that user's searches list.
 */
package mu.note.presentation.search

import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import mu.note.R
import mu.note.databinding.RowSearchHistoryBinding
import mu.note.databinding.RowSearchHistoryHeaderBinding
import mu.note.databinding.RowSearchInputBinding
import mu.note.databinding.RowSearchTypeAheadHashTagBinding
import mu.note.testing.logIn
import mu.note.testing.noteStub
import mu.note.testing.shownTexts
import mu.note.testing.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * A getter, so the application is read each time from the current Robolectric environment,
     * which gets a new application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens the screen with null for both createIntent arguments; setup() takes the activity
     * through create, start and resume.
     */
    private fun open(): SearchActivity =
        Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(app, null, null)).setup().get()

    /** Types [text] into the search input in the action bar. */
    private fun SearchActivity.type(text: String) =
        DataBindingUtil.getBinding<RowSearchInputBinding>(supportActionBar!!.customView)!!.searchEditText.apply { setText(text) }

    @Test
    fun searchedWordFindsNotesCreatorsMagazinesAndStaysInHistoryUntilDeleted() {
        logIn("ken@example.com", "password2")
        val activity = open()
        // setText alone only types; the onEditorAction call with IME_ACTION_SEARCH is what
        // submits. type() returns the EditText, which lets the two be chained.
        activity.type("coffee").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { "Morning coffee" in activity.shownTexts() }
        // With smoothScroll false, setCurrentItem switches page at once; the test then waits for
        // the creators page to show its result, and later for the magazines page.
        activity.binding.viewPager.setCurrentItem(1, false)
        waitUntil { "Aoi" in activity.shownTexts() }
        activity.binding.viewPager.setCurrentItem(2, false)
        waitUntil { "Coffee notes" in activity.shownTexts() }

        // A second, new activity shows in its history list the word saved by the search above.
        val next = open()
        waitUntil { "coffee" in next.shownTexts() }
        // Child 1 is the first history row; child 0 is the header, which the clear test below
        // binds as RowSearchHistoryHeaderBinding.
        val row = next.binding.recyclerView.getChildAt(1)
        DataBindingUtil.getBinding<RowSearchHistoryBinding>(row)!!.deleteButton.performClick()
        waitUntil { "coffee" !in next.shownTexts() }
        // Deleting the only saved word leaves the stub user's searches empty; the user is found by
        // its urlname.
        assertEquals(emptyList<String>(), noteStub.store.users.values.first { it.urlname == "ken" }.searches)
    }

    @Test
    fun typedWordSuggestsCreatorsAndHashtags() {
        logIn("mio@example.com", "password3")
        val activity = open()
        activity.type("coffee")
        // With no submit, typing alone brings suggestions: a creator in the first list and exactly
        // one hashtag row in secondRecyclerView.
        waitUntil { "Aoi" in activity.shownTexts() && activity.binding.secondRecyclerView.childCount == 1 }
        val hashtag = DataBindingUtil.getBinding<RowSearchTypeAheadHashTagBinding>(activity.binding.secondRecyclerView.getChildAt(0))!!
        assertEquals("coffee", hashtag.secondaryText.text.toString())
    }

    @Test
    fun ownNotesAreFoundSignedInWithTheirCountAndAnEmptyWordKeepsTheHistory() {
        logIn("aoi@example.com", "password1")
        val activity = open()
        // An empty word submitted right after opening leaves linearLayout hidden, so no results
        // view replaces the history.
        activity.type("").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertFalse(activity.binding.linearLayout.isShown)

        activity.type("coffee").onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // For the signed-in author, the notes page shows a count text, "2+", together with both
        // matching titles.
        waitUntil { activity.shownTexts().containsAll(listOf("2+", "Morning coffee", "Paid guide to quiet cafes")) }
        activity.binding.viewPager.setCurrentItem(1, false)
        waitUntil { "Aoi" in activity.shownTexts() }
        // The retry text is absent on the creators page, so that page loaded without an error row.
        assertFalse(activity.getString(R.string.retry) in activity.shownTexts())
    }

    @Test
    fun clearingTheHistoryDeletesEveryWord() {
        val user = logIn("mio@example.com", "password3")
        // The history is seeded straight into the stub store before the screen opens, so the
        // activity has to fetch it.
        noteStub.store.users.getValue(user.id!!).searches.addAll(listOf("rain", "harbour"))
        val activity = open()
        waitUntil { activity.shownTexts().containsAll(listOf("rain", "harbour")) }
        // Child 0 of the history list is the header row that holds the clear button.
        DataBindingUtil.getBinding<RowSearchHistoryHeaderBinding>(activity.binding.recyclerView.getChildAt(0))!!.clearButton.performClick()
        waitUntil { activity.getString(R.string.search_history_empty) in activity.shownTexts() }
        // Clearing empties the stored list as well as the screen, which then shows the
        // empty-history string.
        assertEquals(emptyList<String>(), noteStub.store.users.getValue(user.id!!).searches)
    }
}
