package mu.note.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import mu.note.model.note.Note
import mu.note.util.SharableContentExecutor
import mu.note.util.SharableReactionPopupExecutor

/**
 * Told by the share chooser which app the user picked: registers the note's share history, tracks the
 * share and lets the reaction popup show when the user comes back.
 */
class ShareBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without the chosen app there is nothing to record.
        val component = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
        val packageName = component.packageName
        // A missing or unknown id is ignored: the default 0 matches no ShareFrom.
        val shareFrom = ShareHistoryConstants.ShareFrom.values()
            .firstOrNull { it.id == intent.getIntExtra("EXTRA_SHARE_FROM_ID", 0) } ?: return
        val noteKey = intent.getStringExtra("EXTRA_NOTE_KEY")
        // Only note shares are recorded here; other shares stop after the checks above.
        if (noteKey != null) {
            // Only key, id and type are rebuilt from the extras; the other fields keep Note's
            // defaults.
            val note = Note().apply {
                key = noteKey
                id = intent.getLongExtra("EXTRA_NOTE_ID", 0L)
                type = intent.getStringExtra("EXTRA_NOTE_TYPE").orEmpty()
            }
            SharableContentExecutor.registerShareHistory(context, note, packageName)
            SharableContentExecutor.trackNoteShare(context, note, packageName, shareFrom)
            // Set only after a note share.
            SharableReactionPopupExecutor.isShowable = true
        }
    }
}
