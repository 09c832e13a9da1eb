/*
 * Sends a violation report. The intent carries the content key, the kind of content and an
 * optional source. The spinner offers every ViolationReportCategory and the text field holds the
 * message. The send menu item first checks that a real category is chosen, then posts the report
 * through NoteClient in the lifecycle scope. On success it records a tracking event and closes; on
 * failure it shows the error and stays open.
 */
package mu.note.presentation.violation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.adapter.ViolationReportCategoryAdapter
import mu.note.databinding.ActivityViolationReportBinding
import mu.note.model.violation.ViolationReportCategory
import mu.note.model.violation.ViolationReportContent
import mu.note.model.violation.ViolationReportSource
import mu.note.net.NoteClient
import mu.note.tracking.EventTracker
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// Report a note, user, post, magazine, comment or hashtag: a reason is required, the message is optional.
class ViolationReportActivity : AppCompatActivity() {

    private val binding: ActivityViolationReportBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_violation_report)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ViolationReportViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The adapter receives every category in declaration order, which lets send map the
        // spinner position straight to an entries index.
        viewModel.categories.value = ViolationReportCategoryAdapter(this, ViolationReportCategory.entries)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Both handled items fall through to return true.
            android.R.id.home -> finish()
            R.id.action_send -> send()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun send() {
        // This lookup works only while the spinner lists entries in the same order they were given
        // to the adapter.
        val category = ViolationReportCategory.entries[binding.spinner.selectedItemPosition]
        // Choosing the NO_SELECT entry stops here with a message, and nothing is sent.
        if (category == ViolationReportCategory.NO_SELECT) {
            SnackBarExecutor.show(binding.root, getString(R.string.violation_report_category_no_select))
            return
        }
        // The content extra is required, and createIntent always puts one. The non-null cast fails
        // when it is missing.
        val content = intent.getSerializableExtra(ViolationReportContent::class.java.name) as ViolationReportContent
        // The source may be absent and is then sent as null.
        val source = intent.getSerializableExtra(ViolationReportSource::class.java.name) as ViolationReportSource?
        lifecycleScope.launch {
            try {
                // A missing content key is sent as an empty string, and the message is sent as
                // typed, even if it is empty.
                NoteClient.builder(this@ViolationReportActivity).sendViolationReport(
                    intent.getStringExtra("content_key") ?: "", content.content, source?.source,
                    category.category, binding.textInput.text?.toString()
                )
                // The tracking event is recorded only after the request has succeeded.
                EventTracker(this@ViolationReportActivity).trackCompleteSendViolationReport(content, source)
                finish()
            } catch (e: Throwable) {
                // The screen stays open, with its entries kept, so the user can send again.
                SnackBarExecutor.show(binding.root, MessageGenerator(this@ViolationReportActivity).describeError(e))
            }
        }
    }

    companion object {
        /**
         * source may be null, and send reads it back as nullable.
         */
        fun createIntent(context: Context, contentKey: String, content: ViolationReportContent, source: ViolationReportSource?): Intent =
            Intent(context, ViolationReportActivity::class.java)
                .putExtra("content_key", contentKey)
                .putExtra(ViolationReportContent::class.java.name, content)
                .putExtra(ViolationReportSource::class.java.name, source)
    }
}
