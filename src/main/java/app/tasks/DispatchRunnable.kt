/*
 * A Runnable that performs one deferred callback chosen by callbackType. It casts target and
 * callbackData to the types that branch expects, so a mismatched pair throws ClassCastException
 * when run. The branches cover a font load result, a fatal fragment strict-mode violation,
 * finishing a scheduled job, Glide failure or success for the creator header, and showing a badge
 * in a web view. Every other value, including 1 and 3 to 11, fetches Vimeo metadata for the id
 * held in target.
 */
package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.strictmode.Violation
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.ListenableWorker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.net.URL
import mu.note.presentation.creator.CreatorActivity
import mu.note.presentation.creator.CreatorHeaderViewModel
import mu.note.presentation.dashboard.BadgeActivity
import mu.note.presentation.dashboard.BadgePresenterImpl
import mu.note.view.loadJavascript
import timber.log.Timber

class DispatchRunnable(
    val target: Any?,
    val callbackType: Int,
    val callbackData: Any?
) : Runnable {

    override fun run() {
        when (callbackType) {
            0 -> with(target as androidx.core.content.res.ResourcesCompat.FontCallback) {
                // Runs the font callback on whatever thread runs this Runnable.
                onFontRetrieved(callbackData as Typeface)
            }
            2 -> throwPolicyViolationDeath(tag = target as String, violation = callbackData as androidx.fragment.app.strictmode.Violation)
            // false tells JobScheduler not to reschedule the finished job.
            12 -> (target as JobInfoSchedulerService).jobFinished(callbackData as JobParameters, false)

            13 -> with(target as CreatorActivity) {
                // Failure path: the header is hidden and the GlideException is logged.
                viewModel.setHeaderVisible(false)
                Timber.e(callbackData as com.bumptech.glide.load.engine.GlideException)
            }
            14 -> (target as CreatorActivity).apply {
                viewModel.setHeaderVisible(true)

                fun setBannerPlaceholder() {
                    (viewModel.headerViewModel.value as CreatorHeaderViewModel?)?.headerImage?.let {
                        it.setValue(callbackData as Drawable)
                    }
                }

                setBannerPlaceholder()
            }
            15 -> (target as BadgePresenterImpl).also {
                // Badge "gold" produces the script showBadge("gold").
                fun getJavaScriptCommand(badge: kotlin.String): kotlin.String = "showBadge(\"$badge\")"
                // The presenter's view must be a BadgeActivity, otherwise this cast throws.
                val activity = it.view as BadgeActivity
                activity.binding.webView.loadJavascript(
                    getJavaScriptCommand(callbackData as kotlin.String)
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                retrieveVimeoMetadata(id = target as String, result = callbackData as (String) -> Unit)
            }
        }
    }

    private fun throwPolicyViolationDeath(tag: String, violation: Violation): Nothing {
        // The violation is logged before it is thrown, so the tag reaches the log even though the
        // throw ends the thread.
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
        throw violation
    }

    // The result is delivered on the main thread, as an empty string when loading failed.
    private fun retrieveVimeoMetadata(id: String, result: (String) -> Unit) {
        // json starts empty, so a failed read hands "" to the callback.
        var json = ""
        try {
            // readText blocks until the whole response body has been read.
            json = URL("https://vimeo.com/api/v2/video/$id.json").readText()
        } catch (e: Exception) {
            Timber.d(e)
        } finally {
            // Posting from finally gives one callback per call, after a successful read or a
            // caught exception alike.
            Handler(Looper.getMainLooper()).post { result(json) }
        }
    }
}
