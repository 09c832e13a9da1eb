/*
 * Pages through image URLs full screen. createIntent packs the URLs and a start index into the
 * intent. onCreate gives the pager an inline adapter that makes one fitted ImageView per page and
 * loads each URL into it, then jumps to the index. The up button closes the screen.
 */
package mu.note.presentation.imageViewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import mu.note.R
import mu.note.databinding.ActivityImageViewerBinding
import mu.note.util.GlideUtil

// Pictures shown large, one a page, from the one tapped (a note's pictures, or one image of a web page).
class ImageViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityImageViewerBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_viewer)
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra gives an empty pager instead of a crash.
        val urls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS).orEmpty()
        binding.viewPager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = urls.size

            // Each page is a bare ImageView built in code, so no item layout is needed.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val image = holder.itemView as ImageView
                image.contentDescription = urls[position]
                // The page stays blank when GlideUtil returns no request manager.
                GlideUtil.getRequestManager(this@ImageViewerActivity)?.load(urls[position])?.into(image)
            }
        }
        // Moves without animation once the adapter is set; for example, index 2 with three URLs
        // opens on the third picture.
        binding.viewPager.setCurrentItem(intent.getIntExtra(EXTRA_INDEX, 0), false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_IMAGE_URLS = "image_urls"
        private const val EXTRA_INDEX = "index"

        /**
         * Copied into an ArrayList because the string-list extra requires that type.
         */
        fun createIntent(context: Context, imageUrls: List<String>, index: Int): Intent =
            Intent(context, ImageViewerActivity::class.java)
                .putStringArrayListExtra(EXTRA_IMAGE_URLS, ArrayList(imageUrls))
                .putExtra(EXTRA_INDEX, index)
    }
}
