package mu.note.tracking

import android.app.Activity
import androidx.fragment.app.Fragment
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note

/**
 * The "previous view" the trackers record when a note, magazine or creator is opened:
 * the path of the page it was opened from ("/urlname", "/urlname/m/key", "/urlname/n/key", "search/...").
 */
object Referrer {
    /**
     * A null user or urlName gives just "/".
     */
    fun fromUser(user: User?): String = "/" + user?.urlName.orEmpty()

    fun create(activity: Activity): String = getReferrer(activity)

    fun fromFragment(fragment: Fragment, user: User?): String = fromUser(user)

    /**
     * Example: urlName "abc", key "m1" gives "/abc/m/m1".
     */
    fun fromMagazine(magazine: Magazine?): String =
        fromUser(magazine?.user) + "/m/" + magazine?.key.orEmpty()

    fun fromNote(activity: Activity, note: Note?): String = fromUser(note?.user) + "/n/" + note?.key.orEmpty()

    /**
     * The keyword is appended as is, e.g. "search/note?q=cat".
     */
    fun fromSearch(type: String, keyword: String?): String = "search/$type?q=" + keyword.orEmpty()

    fun make(from: String, keyword: String): String = fromSearch(from, keyword)

    /**
     * The activity's class simple name.
     */
    fun getReferrer(activity: Activity): String = ScreenViewTracker.fromActivity(activity)
}
