/*
 * Fills a picker adapter with the kind's presets, fetched on the main thread, and mirrors the
 * selected item into the view model's preset.
 */
package mu.note.presentation.reaction

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.adapter.reaction.ReactionPresetWithPickerAdapter
import mu.note.model.reaction.ReactionKind
import mu.note.net.NoteClient
import mu.note.presentation.magazine.fragment.ClickActionListener
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// Loads the preset images of a reaction kind; the picked one is returned by the button.
class ReactionSettingImagePresenterImpl(
    val view: ReactionSettingImageActivity,
    val viewModel: ReactionSettingImageViewModel
) {
    fun init(kind: ReactionKind) {
        val adapter = ReactionPresetWithPickerAdapter()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Takes the first selected item, or null when none is selected; only whole-list
                // change notifications reach onChanged, and item-range ones do not.
                viewModel.preset.value = adapter.items.firstOrNull { it.isSelected }
            }
        })
        viewModel.adapter.value = adapter
        viewModel.clickListener.value = ClickActionListener(this, 11)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A response without data or without a list adds nothing; a thrown error is shown
                // as a snackbar instead.
                adapter.addAll(NoteClient.builder(view).fetchReactionPresetList(kind.value).data?.presetList.orEmpty())
            } catch (e: Throwable) {
                SnackBarExecutor.show(view, MessageGenerator(view).describeError(e))
            }
        }
    }
}
