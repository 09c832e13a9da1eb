/*
 * Draws a QR code for the creator's page URL from the User passed in the intent, sized to half the
 * screen width, and closes when no user was passed.
 */
package mu.note.presentation.creator

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.zxing.BarcodeFormat
import mu.note.R
import mu.note.databinding.ActivityCreatorQrcodeBinding
import mu.note.model.creator.User
import mu.note.view.ColoredBarcodeEncoder

// The QR code of the creator's page.
class CreatorQRCodeActivity : AppCompatActivity() {

    private val binding: ActivityCreatorQrcodeBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_creator_qrcode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.includeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // return finish() closes the screen and skips drawing when the extra is missing or is not
        // a User.
        val user = intent.getSerializableExtra(User::class.java.name) as? User ?: return finish()
        // Example: a display 1080 px wide gives a bitmap of 540 by 540 px.
        val size = resources.displayMetrics.widthPixels / 2
        binding.qrCode.setImageBitmap(
            ColoredBarcodeEncoder(this).encodeBitmap("https://note.com/${user.urlName}", BarcodeFormat.QR_CODE, size, size)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Puts the user under the same class-name key that onCreate reads.
         */
        fun createIntent(context: Context, user: User): Intent =
            Intent(context, CreatorQRCodeActivity::class.java).putExtra(User::class.java.name, user)
    }
}
