package mu.note.widget.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Builds the dialog that lists items to pick one of (the callers give them with setItems). */
class ItemSelectDialogBuilder(context: Context, themeResId: Int) : AlertDialog.Builder(context, themeResId)
