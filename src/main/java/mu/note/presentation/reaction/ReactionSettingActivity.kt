package mu.note.presentation.reaction

import android.content.Context
import android.content.Intent
import mu.note.model.reaction.ReactionKind

// The thank-you message settings of one reaction kind, or of every kind when none is given.
class ReactionSettingActivity : AbstractReactionSettingActivity() {

    override val reactionKinds: List<ReactionKind> by lazy {
        (intent.getSerializableExtra(EXTRA_KIND) as ReactionKind?)?.let { listOf(it) } ?: ReactionKind.values().toList()
    }

    // The per-kind settings pane (reaction.fragment) is not in the tree yet: the kinds are only loaded.
    override fun setupReactionSettings(list: List<ReactionKind>) {}

    companion object {
        private const val EXTRA_KIND = "reaction_kind"

        fun createIntent(context: Context, kind: ReactionKind?): Intent =
            Intent(context, ReactionSettingActivity::class.java).putExtra(EXTRA_KIND, kind)
    }
}
