/*
 * Click handler that, for type 0, opens the creator profile management screen from the clicked
 * view's context. Other types ignore the click.
 */
package searchlistener

import android.view.View
import mu.note.presentation.creator.CreatorProfileManageActivity

class CreatorProfileClickListener(
    val type: Int
) : View.OnClickListener {

  override fun onClick(view: View) {
    when (type) {
      /** クリエイタープロフィール編集画面へ */
      0 -> {
        val context = view.context
        context.startActivity(CreatorProfileManageActivity.createIntent(context))
      }
      /** 何もしない */
      else -> {
      }
    }
  }
}
