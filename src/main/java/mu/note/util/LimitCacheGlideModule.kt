/*
 * Sets up the app-wide Glide module so that its disk cache lives in the app's internal cache
 * directory, capped at 20L * 1024 * 1024 = 20,971,520 bytes (20 MiB).
 */
package mu.note.util

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class LimitCacheGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 20L * 1024 * 1024))
    }
}
