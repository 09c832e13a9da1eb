package mu.note.presentation.bottomSheet.fragment

import android.view.View

// After following the organiser: the entry goes through, or the button can be tried again.
class ContestEntryBottomSheetDialogFragmentOnCreateViewClosure3x1(
    private val fragment: ContestEntryBottomSheetDialogFragment,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Does nothing once the view is destroyed.
        val binding = fragment.binding ?: return
        binding.progress.visibility = View.GONE
        if (success) {
            fragment.followed = true
            fragment.dismiss()
        } else {
            // Re-enabled so the user can try the entry again.
            binding.entryButton.isEnabled = true
        }
    }
}
