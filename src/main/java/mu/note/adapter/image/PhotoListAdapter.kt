/*
 * Shows photos as one grid cell each, with no header. Each cell binds its Photo, and a tap passes
 * the adapter and that photo to the shared click listener as kind 10.
 */
package mu.note.adapter.image

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import clicklistener.MultiTypeClickListener
import mu.note.R
import mu.note.adapter.RecyclerArrayAdapter
import mu.note.databinding.RowPhotoBinding
import mu.note.model.image.Photo
import mu.note.widget.BindingHolder

/** A grid of photos; a tap opens the photo's detail. */
class PhotoListAdapter(val listener: PhotoListAdapterListener) :
    RecyclerArrayAdapter<Photo, BindingHolder<ViewDataBinding>>() {

    interface PhotoListAdapterListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> =
        BindingHolder(parent.context, parent, R.layout.row_photo)

    override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
        // Skips binding when the position has no photo.
        val photo = getItem(position) ?: return
        val binding = holder.binding as RowPhotoBinding
        binding.setPhoto(photo)
        // Kind 10 is the value the shared click listener receives from a photo cell.
        binding.root.setOnClickListener(MultiTypeClickListener(this, 10, photo))
    }
}
