package mu.note.presentation.reaction

import android.content.Context
import android.content.Intent
import mu.note.R
import mu.note.model.reaction.ReactionKind
import mu.note.presentation.reaction.fragment.ReactionSettingFragment

// The thank-you message settings of one reaction kind, or of every kind when none is given.
class ReactionSettingActivity : AbstractReactionSettingActivity() {

    /**
     * This is lazy, so the intent is read at first use in onCreate; with no kind given, every kind
     * is shown in declaration order.
     */
    override val reactionKinds: List<ReactionKind> by lazy {
        (intent.getSerializableExtra(EXTRA_KIND) as ReactionKind?)?.let { listOf(it) } ?: ReactionKind.values().toList()
    }

    // A pane per kind, one under another.
    override fun setupReactionSettings(list: List<ReactionKind>) {
        // After recreation the fragment manager restores the panes itself; adding them again would
        // double them.
        if (supportFragmentManager.fragments.isNotEmpty()) return
        supportFragmentManager.beginTransaction()
            .apply { list.forEach { add(R.id.reaction_setting_list, ReactionSettingFragment.newInstance(it)) } }
            .commit()
    }

    companion object {
        private const val EXTRA_KIND = "reaction_kind"

        fun createIntent(context: Context, kind: ReactionKind?): Intent =
            Intent(context, ReactionSettingActivity::class.java).putExtra(EXTRA_KIND, kind)
    }
}
