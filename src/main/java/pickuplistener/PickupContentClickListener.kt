/*
 * Click handler for pickup content in a creator's note list. It casts the adapter's listener to
 * the note-list presenter and that presenter's view to the fragment. By type code, it then opens
 * the magazine detail screen, opens the magazine editor or shows a snackbar instead, or opens a
 * custom link. A tap is ignored when the needed magazine, link URL or fragment context is null.
 */
package pickuplistener

import android.view.View
import mu.note.R
import mu.note.adapter.creator.PickupContentListAdapter
import mu.note.model.creator.PickupContentModel
import mu.note.presentation.creator.fragment.CreatorNoteListFragment
import mu.note.presentation.creator.fragment.CreatorNoteListPresenterImpl
import mu.note.presentation.magazine.EditMagazineActivity
import mu.note.presentation.magazine.MagazineDetailActivity
import mu.note.tracking.Referrer
import mu.note.util.SnackBarExecutor
import mu.note.util.WebURLOpenExecutor

class PickupContentClickListener(
    val adapter: PickupContentListAdapter,
    val model: PickupContentModel,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
      when (type) {
        /** マガジン */
        0 -> {
          model.magazine?.let { magazine ->
            val presenter = adapter.listener as CreatorNoteListPresenterImpl
            // The tap is tracked before navigation and not tracked when eventTracker is null. The
            // referrer is built from the presenter's user.
            presenter.eventTracker?.trackTapMagazine(magazine, Referrer.fromUser(presenter.user))
            val fragment = presenter.view as CreatorNoteListFragment
            fragment.context?.let { context ->
              fragment.startActivity(
                  MagazineDetailActivity.createIntent(
                      context,
                      magazine,
                      Referrer.fromFragment(fragment, fragment.userLazy.value)
                  )
              )
            }
          }
        }
        /** マガジン編集 */
        1 -> {
          model.magazine?.let { magazine ->
            val presenter = adapter.listener as CreatorNoteListPresenterImpl
            val restrictedToFreeOnlyEditable = magazine.isRestrictedToFreeOnlyEditable
            // Magazines restricted to free-only editing show a message instead of opening the
            // editor.
            if (restrictedToFreeOnlyEditable) {
              val fragment = presenter.view as CreatorNoteListFragment
              // The fragment's binding must be set here, since !! throws when it is null.
              val root = fragment.binding!!.root
              val message = fragment.requireContext().getString(R.string.magazine_edit_free_only_message)
              SnackBarExecutor.show(root, message)
            } else {
              val fragment = presenter.view as CreatorNoteListFragment
              fragment.context?.let { context ->
                fragment.startActivity(EditMagazineActivity.createIntent(context, magazine))
              }
            }
          }
        }
        /** カスタムリンク */
        else -> {
          // Any type other than 0 or 1 is treated as a custom link. A missing link or URL means
          // nothing opens.
          model.customLink?.url?.let { url ->
            val presenter = adapter.listener as CreatorNoteListPresenterImpl
            val fragment = presenter.view as CreatorNoteListFragment
            fragment.context?.let { context ->
              WebURLOpenExecutor.open(context, url, Referrer.fromFragment(fragment, fragment.userLazy.value))
            }
          }
        }
      }
    }
}
