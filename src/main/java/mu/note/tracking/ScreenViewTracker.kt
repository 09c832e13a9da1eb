/*
 * Turns an activity or fragment into a screen name, which is the simple name of its runtime class.
 * getScreenPath prefixes a name with "android-", and ScreenName supplies fixed names.
 */
package mu.note.tracking

import android.app.Activity
import androidx.fragment.app.Fragment

/** Screen names for tracking: the activity's or fragment's class name, or a fixed [ScreenName]. */
object ScreenViewTracker {
    enum class ScreenName {
        NONE,
        HASH_TAG_ARTICLE_LIST;

        /**
         * NONE gives "", and every other constant gives its lowercased name, e.g.
         * HASH_TAG_ARTICLE_LIST gives "hash_tag_article_list".
         */
        fun value(): String = if (this == NONE) "" else name.lowercase()
    }

    fun getScreenName(activity: Activity): String = fromActivity(activity)

    fun getScreenName(fragment: Fragment): String = fromFragment(fragment)

    fun getScreenPath(activity: Activity, screenName: String): String = "android-$screenName"

    fun fromActivity(activity: Activity): String = activity.javaClass.simpleName

    fun fromFragment(fragment: Fragment): String = fragment.javaClass.simpleName
}
