/*
 * Abstract fragment base giving the presenter what it needs from its view: messages, the binding
 * and two prompts.
 */
package mu.note.presentation.hashTag.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import mu.note.databinding.FragmentHashtagArticleContentBinding
import mu.note.model.login.RegisterFromType
import mu.note.util.MessageGenerator

// What the presenter reaches on its fragment besides the Fragment itself.
abstract class HashTagArticleContentView : Fragment() {
    abstract val messageGenerator: MutableLiveData<MessageGenerator>
    /**
     * Null whenever the fragment has no view.
     */
    abstract val binding: FragmentHashtagArticleContentBinding?
    abstract fun showLoginSuggestion(type: RegisterFromType, noteKey: String?)
    abstract fun showMailConfirming()
}
