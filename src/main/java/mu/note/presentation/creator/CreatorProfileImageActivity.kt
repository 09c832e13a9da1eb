/*
 * Shows the creator's profile icon large: onCreate binds the layout to a
 * CreatorProfileImageViewModel, fills its creator from the intent, and the toolbar's up arrow
 * closes the screen.
 */
package mu.note.presentation.creator

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import mu.note.R
import mu.note.databinding.ActivityCreatorProfileImageBinding
import mu.note.model.creator.User

// The creator's profile icon, shown large.
class CreatorProfileImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityCreatorProfileImageBinding = DataBindingUtil.setContentView(this, R.layout.activity_creator_profile_image)
        val viewModel = ViewModelProvider(this).get(CreatorProfileImageViewModel::class.java)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The extra's key is the User class name, so a caller must put the user under that same
        // key; with no extra, creator is set to null.
        viewModel.creator.value = intent.getSerializableExtra(User::class.java.name) as User?
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
