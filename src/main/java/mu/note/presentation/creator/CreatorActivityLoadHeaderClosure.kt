/*
 * A Glide listener for the creator header image that toggles header visibility through
 * CreatorPresenterImpl's view model.
 */
package mu.note.presentation.creator

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

// The creator's cover image, once loaded, is shown in the header.
internal class CreatorActivityLoadHeaderClosure(private val activity: CreatorActivity) : RequestListener<Drawable> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide continue its usual failure handling for the target.
        activity.runOnUiThread { (activity.presenter as CreatorPresenterImpl).viewModel.setHeaderVisible(false) }
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // Posted to the UI thread because LiveData value writes must happen there. The image is
        // stored only if a header view model is present.
        activity.runOnUiThread {
            val viewModel = (activity.presenter as CreatorPresenterImpl).viewModel
            viewModel.setHeaderVisible(true)
            viewModel.headerViewModel.value?.headerImage?.value = resource
        }
        return false
    }
}
