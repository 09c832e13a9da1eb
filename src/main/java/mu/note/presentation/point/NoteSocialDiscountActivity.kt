/*
 * Shows a note's social discount. It embeds the first campaign's post and hands the note to the
 * presenter, which fills the view model and the click listeners.
 */
package mu.note.presentation.point

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityNoteSocialDiscountBinding
import mu.note.model.note.Note

// The social discount of a note: link X, share the campaign's post, then achieve the discount.
class NoteSocialDiscountActivity : AppCompatActivity() {

    /**
     * Lazy; reading it in onCreate sets the content view.
     */
    val binding: ActivityNoteSocialDiscountBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_note_social_discount)
    }

    val viewModel by lazy { ViewModelProvider(this).get(NoteSocialDiscountViewModel::class.java) }

    val presenter by lazy { NoteSocialDiscountPresenterImpl(this, viewModel) }

    /**
     * The activity's simple class name.
     */
    val screenName: String get() = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The note arrives as a Serializable keyed by the Note class name; without it the screen
        // closes.
        val note = intent.getSerializableExtra(Note::class.java.name) as Note? ?: return finish()
        presenter.init(note)
        note.discountCampaigns?.firstOrNull()?.twitterStatus?.htmlForEmbed?.let {
            // The twitter.com base URL lets relative links in the embed HTML resolve. Only the
            // first campaign's post is shown.
            binding.webView.loadDataWithBaseURL("https://twitter.com", it, "text/html", "utf-8", null)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
