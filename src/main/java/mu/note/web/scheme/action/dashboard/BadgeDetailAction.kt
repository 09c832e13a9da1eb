package mu.note.web.scheme.action.dashboard

import android.content.Context
import android.content.Intent
import mu.note.presentation.dashboard.BadgeActivity
import mu.note.web.scheme.action.CustomUrlAction

/** Open the badge screen at the badge of the given type. */
class BadgeDetailAction(private val context: Context, private val badgeType: String) : CustomUrlAction {
    override fun isLoginRequired(): Boolean = true

    override fun execute() {
        // The badge type travels as an extra under this key.
        context.startActivity(Intent(context, BadgeActivity::class.java).putExtra("EXTRA_DETAIL_BADGE_KIND", badgeType))
    }
}
