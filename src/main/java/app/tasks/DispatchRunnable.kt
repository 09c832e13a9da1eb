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
                onFontRetrieved(callbackData as Typeface)
            }
            2 -> throwPolicyViolationDeath(tag = target as String, violation = callbackData as androidx.fragment.app.strictmode.Violation)
            3 -> with(target as androidx.lifecycle.DispatchQueue) {
                if (!d.offer(callbackData as Runnable)) throw IllegalStateException("cannot enqueue any more runnables")
                a()
            }
            4 -> invokeProfileInstallerReceiver(initializer = target as ProfileInstallerInitializer, context = callbackData as Context)
            5 -> with(target as androidx.room.MultiInstanceInvalidationClient) {
                @Suppress("UNCHECKED_CAST")
                val tables = (callbackData as Array<String>).copyOf()
                synchronized(b.j) {
                    b.j.forEach { (observer, wrapper) ->
                        // the observer registered by the multi-instance client itself is skipped
                        if (observer.javaClass.name != "androidx.room.MultiInstanceInvalidationClient\$1") {
                            wrapper.b(tables)
                        }
                    }
                }
            }
            6 -> with(target as Runnable) {
                try {
                    run()
                } finally {
                    (callbackData as androidx.room.TransactionExecutor).a()
                }
            }
            7 -> with(target as androidx.work.impl.WorkerWrapper) {
                @Suppress("UNCHECKED_CAST")
                val future: com.google.common.util.concurrent.ListenableFuture<Any?> = callbackData as com.google.common.util.concurrent.ListenableFuture<Any?>

                if (H.isCancelled) {
                    future.cancel(true)
                }
            }
            8 -> with(target as androidx.work.impl.background.greedy.TimeLimiter) {
                (b as androidx.work.impl.WorkLauncherImpl).a(callbackData as androidx.work.impl.StartStopToken, 3)
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                (target as List<androidx.work.impl.constraints.ConstraintListener<Any?>>).forEach {
                    val tracker = callbackData as androidx.work.impl.constraints.trackers.ConstraintTracker<Any>
                    it.a(tracker.e)
                }
            }
            10 -> with(target as androidx.work.impl.utils.WorkForegroundRunnable) {
                @Suppress("UNCHECKED_CAST")
                val future: androidx.work.impl.utils.futures.SettableFuture<Any?> = callbackData as androidx.work.impl.utils.futures.SettableFuture<Any?>

                if (!c.isCancelled) {
                    future.setFuture(f.a())
                } else {
                    future.cancel(true)
                }
            }
            11 -> with(target as androidx.work.impl.workers.ConstraintTrackingWorker) {
                @Suppress("UNCHECKED_CAST")
                callbackData as com.google.common.util.concurrent.ListenableFuture<ListenableWorker.Result>

                synchronized(p) {
                    if (u) {
                        val future = v
                        future.set(ListenableWorker.Result.Retry())
                    } else {
                        v.setFuture(callbackData)
                    }
                }
            }

            12 -> (target as JobInfoSchedulerService).jobFinished(callbackData as JobParameters, false)

            13 -> with(target as CreatorActivity) {
                viewModel.setImageLoaded(false)
                Timber.b(callbackData as com.bumptech.glide.load.engine.GlideException)
            }
            14 -> (target as CreatorActivity).apply {
                viewModel.setImageLoaded(true)

                fun setBannerPlaceholder() {
                    (viewModel.header.value as CreatorHeaderViewModel?)?.banner?.let {
                        it.k(callbackData as Drawable)
                    }
                }

                setBannerPlaceholder()
            }
            15 -> (target as BadgePresenterImpl).also {
                fun getJavaScriptCommand(badge: kotlin.String): kotlin.String = "showBadge(\"$badge\")"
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
        Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $tag", violation)
        throw violation
    }

    private fun invokeProfileInstallerReceiver(initializer: ProfileInstallerInitializer, context: Context) {
        ProfileInstallerInitializer.b(initializer, context)
    }

    // The result is delivered on the main thread, as an empty string when loading failed.
    private fun retrieveVimeoMetadata(id: String, result: (String) -> Unit) {
        var json = ""
        try {
            json = URL("https://vimeo.com/api/v2/video/$id.json").readText()
        } catch (e: Exception) {
            Timber.d(e)
        } finally {
            Handler(Looper.getMainLooper()).post { result(json) }
        }
    }
}
