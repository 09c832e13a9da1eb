/*
 * A bottom sheet that binds a Comment from its arguments and wires the save and close buttons to
 * CommentEditClickListener with actions 0 and 1. The binding exists only between onCreateView and
 * onDestroyView, and isViewCreated marks the same span.
 */
package mu.note.presentation.bottomSheet.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mu.note.R
import mu.note.databinding.FragmentCommentEditBottomSheetBinding
import mu.note.model.comment.Comment

// Edits the text of one of the user's comments; the comment list saves it.
class CommentEditBottomSheetDialogFragment : BottomSheetDialogFragment() {
    var binding: FragmentCommentEditBottomSheetBinding? = null
    /**
     * Set to the host context in onAttach and typed as Any, so any user has to cast it.
     */
    var listener: Any? = null
    var isViewCreated = false

    /**
     * Read once from the arguments under the Comment class name; it is null if missing or not a
     * Comment.
     */
    val comment: Comment? by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable(Comment::class.java.name) as? Comment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment_edit_bottom_sheet, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView has just set it.
        val binding = binding!!
        binding.mComment = comment
        binding.saveButton.setOnClickListener(CommentEditClickListener(this, 0))
        binding.closeButton.setOnClickListener(CommentEditClickListener(this, 1))
        isViewCreated = true
    }

    /**
     * Does nothing once the view is gone, because binding is then null.
     */
    fun hideKeyboard() {
        val view = binding?.commentInput ?: return
        view.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared along with binding, so a click handler can check it before touching the view.
        isViewCreated = false
        binding = null
    }
}
