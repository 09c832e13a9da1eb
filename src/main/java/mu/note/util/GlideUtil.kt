/*
 * Returns a Glide RequestManager for a context, or null when the context is null or its Activity
 * is missing, destroyed or finishing.
 */
package mu.note.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideUtil {

    fun getRequestManager(context: Context?): RequestManager? {
        val activity = getActivity(context)

        context?.let {
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                return null
            }
        } ?: return null

        return Glide.with(context)
    }

    /**
     * Unwraps ContextWrapper layers recursively until an Activity is found; an application context
     * yields null.
     */
    private fun getActivity(maybeContext: Context?): Activity? {
        if (maybeContext == null) {
            return null
        } else if (maybeContext is Activity) {
            return maybeContext
        } else if (maybeContext is ContextWrapper) {
            return getActivity(maybeContext.baseContext)
        }
        return null
    }
}
