/*
 * Sends an objection about the user's own note. The ClaimObjection from the intent and the typed
 * message become a request body sent through the note API. The text field copies into the view
 * model on every change, and the send menu item starts the request. On success the screen closes,
 * and on failure a snackbar shows the described error.
 */
package mu.note.presentation.claimObjection

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.databinding.ActivityClaimObjectionBinding
import mu.note.model.claimObjection.ClaimObjection
import mu.note.net.NoteClient
import mu.note.service.AccountService
import mu.note.util.MessageGenerator
import mu.note.util.SnackBarExecutor

// Object to a judgement on one's own note (e.g. marked adult): the message goes to the note team.
class ClaimObjectionActivity : AppCompatActivity() {

    private val binding: ActivityClaimObjectionBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_claim_objection)
    }

    private val viewModel by lazy {
        ViewModelProvider(this).get(ClaimObjectionViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // send reads the message from the view model, not from the EditText.
        binding.messageText.doAfterTextChanged { viewModel.message.value = it?.toString() }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Up arrives here as android.R.id.home and finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_send -> send()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun send() {
        // send does nothing when the objection extra or the logged-in user is missing.
        val objection = intent.getSerializableExtra("ClaimObjection") as? ClaimObjection ?: return
        val userId = AccountService.getCurrentUser()?.id ?: return
        // A message that was never typed is sent as an empty string.
        val message = viewModel.message.value.orEmpty()
        // The coroutine belongs to the activity's lifecycle, so destroying the screen cancels a
        // request in flight.
        lifecycleScope.launch {
            try {
                NoteClient.builder(this@ClaimObjectionActivity).sendClaimObjection(objection.createRequestBody(userId, message))
                finish()
            } catch (e: Throwable) {
                SnackBarExecutor.show(binding.root, MessageGenerator(this@ClaimObjectionActivity).describeError(e))
            }
        }
    }
}
