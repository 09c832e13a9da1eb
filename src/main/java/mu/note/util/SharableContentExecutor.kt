/*
 * Routes a share request for a note, magazine, user or user popup to a target app and records it.
 * Both entry points, a menu item ID or a Provider value, dispatch to the same routines. One
 * launches the first activity matched by package name. One launches, or offers a chooser over,
 * every activity matched by a fixed word. One opens a system chooser that reports the pick back
 * through a broadcast. Story shares run a coroutine closure. The non-story routines build their
 * plain-text ACTION_SEND intent through createShareIntent and stop when it returns null. The two
 * direct routines then write share history for notes and send analytics events keyed by the
 * provider's package name.
 */
package mu.note.util

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.MenuItem
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.note.R
import mu.note.model.creator.User
import mu.note.model.magazine.Magazine
import mu.note.model.note.Note
import mu.note.model.popup.UserPopup
import mu.note.notification.GlobalRelay
import mu.note.receiver.ShareBroadcastReceiver
import mu.note.receiver.ShareHistoryConstants.Provider
import mu.note.receiver.ShareHistoryConstants.ShareFrom
import mu.note.receiver.SharableContent
import mu.note.tracking.EventTracker

@StabilityInferred(parameters = 1)
object SharableContentExecutor {

    /**
     * Maps a share menu item to the same routine shareToProvider uses for the matching Provider;
     * an item ID not listed here does nothing.
     */
    fun onShareMenuItemSelected(
        activity: AppCompatActivity,
        item: MenuItem,
        content: SharableContent,
        shareFrom: ShareFrom
    ) {
        when (item.itemId) {
            R.id.shareTwitter -> shareToTwitter(activity, content, shareFrom)

            R.id.shareFacebook -> {
                val appName = activity.getString(R.string.facebook)
                shareToApp(activity, Provider.FACEBOOK, content, shareFrom, appName)
            }

            R.id.shareLINE -> {
                val appName = activity.getString(R.string.line_app)
                shareToApp(activity, Provider.LINE, content, shareFrom, appName)
            }

            R.id.shareInstagramStories -> {
                // The story closure runs as a coroutine on the main dispatcher, so this call
                // returns before the share finishes.
                CoroutineScope(Dispatchers.Main)
                    .launch(block = SharableContentExecutorShareByInstagramStoriesClosure(content, activity, shareFrom))
            }

            R.id.shareFacebookStories -> {
                CoroutineScope(Dispatchers.Main)
                    .launch(block = SharableContentExecutorShareByFacebookStoriesClosure(content, activity, shareFrom))
            }

            // The generic item goes through the system chooser with OTHERS, which only affects the
            // text built for the intent.
            R.id.shareOther -> shareWithChooser(activity, content, Provider.OTHERS, shareFrom)
        }
    }

    fun shareToProvider(
        activity: FragmentActivity,
        content: SharableContent?, provider: Provider,
        shareFrom: ShareFrom
    ) {
        // Null content returns at once, before any intent, dialog or tracking.
        if (content == null) return
        when (provider) {
            Provider.TWITTER -> shareToTwitter(activity, content, shareFrom)

            Provider.FACEBOOK -> {
                val appName = activity.getString(R.string.facebook)
                shareToApp(activity, provider, content, shareFrom, appName)
            }

            Provider.LINE -> {
                val appName = activity.getString(R.string.line_app)
                shareToApp(activity, provider, content, shareFrom, appName)
            }

            Provider.INSTAGRAM_STORIES -> {
                CoroutineScope(Dispatchers.Main)
                    .launch(block = SharableContentExecutorShareByInstagramStoriesClosure(content, activity, shareFrom))
            }

            Provider.FACEBOOK_STORIES -> {
                CoroutineScope(Dispatchers.Main)
                    .launch(block = SharableContentExecutorShareByFacebookStoriesClosure(content, activity, shareFrom))
            }

            // NOTE and OTHERS both open the system chooser; a provider not listed falls into the
            // empty else branch, so nothing is launched or tracked.
            Provider.NOTE, Provider.OTHERS -> shareWithChooser(activity, content, provider, shareFrom)
            else -> {}
        }
    }

    /**
     * Finds an activity that accepts the share intent and whose "package/activity" string contains
     * provider.packageName, then launches the first such match explicitly. With no match it shows
     * the install dialog instead.
     */
    fun shareToApp(activity: FragmentActivity, provider: Provider, content: SharableContent, shareFrom: ShareFrom, appName: String) {
        val intent = createShareIntent(content, provider) ?: return
        val packageName = provider.packageName
        // query on share intent
        val packageManager = activity.packageManager
        // MATCH_DEFAULT_ONLY keeps only activities that declare the default category, i.e. those
        // that could also receive this intent implicitly.
        val appList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        var foundIntent: String? = null
        for (resolveInfo in appList) {
            val packageAndActivity = "${resolveInfo.activityInfo.packageName}/${resolveInfo.activityInfo.name}"
            // A substring test, so a packageName of either the form "pkg" or "pkg/Activity" can
            // match.
            if (packageAndActivity.contains(packageName)) {
                // use the first matching activity
                foundIntent = packageAndActivity
                break
            }
        }
        if (foundIntent != null) {
            // Setting the component makes the intent explicit, so the chosen app opens directly
            // with no chooser.
            intent.component = ComponentName.unflattenFromString(foundIntent!!)
            activity.startActivity(intent)
        } else {
            val regexSplitPackage = Regex("/")
            // Takes the part before the first slash, e.g. "a.b/a.b.Share" gives "a.b"; a value
            // without a slash is used whole.
            val (interestPackageName) = packageName.split(regexSplitPackage)
            showAppInstallDialog(activity, appName, interestPackageName)
        }

        // History and tracking run whether or not a matching activity was found, since the
        // install-dialog branch also falls through to here.
        if (content is Note) {
            registerShareHistory(activity, content, provider.packageName)
            trackNoteShare(activity, content, provider.packageName, shareFrom)
            GlobalRelay.noteShareRelay.accept(content)
        } else if (content is Magazine) {
            trackMagazineShare(activity, content, provider.packageName, shareFrom)
        } else if (content is User) {
            trackUserShare(activity, content, provider.packageName, shareFrom)
        } else if (content is UserPopup) {
            trackUserPopupShare(activity, provider.packageName, shareFrom)
        }
    }

    /**
     * Unlike shareToApp, keeps every resolved activity whose "package/activity" string contains
     * the word twitter, each as its own explicit copy of the share intent.
     */
    fun shareToTwitter(context: FragmentActivity, content: SharableContent, shareFrom: ShareFrom) {
        val provider = Provider.TWITTER
        val intent = createShareIntent(content, provider) ?: return

        val packageManager = context.packageManager
        val nativeShareIntents = ArrayList<Intent>()
        val shareIntents = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        shareIntents.forEach { resolveInfo ->
            val packageAndActivity = "${resolveInfo.activityInfo.packageName}/${resolveInfo.activityInfo.name}"
            if (packageAndActivity.contains("twitter")) {
                // Cloning gives each target its own component without changing the base intent
                // used for the other matches.
                val shareIntent = intent.clone() as Intent
                shareIntent.component = ComponentName.unflattenFromString(packageAndActivity)

                nativeShareIntents.add(shareIntent)
            }
        }

        if (nativeShareIntents.isEmpty()) {
            val appName = context.getString(R.string.x_twitter)
            // The install dialog gets a fixed package name here rather than provider.packageName.
            showAppInstallDialog(context, appName, "com.twitter.android")
        } else {
            // One match is launched directly. With several, e.g. three, the first becomes the
            // chooser's target and the other two go in EXTRA_INITIAL_INTENTS; removing the first
            // before copying keeps it from being listed twice.
            if (nativeShareIntents.size == 1) {
                context.startActivity(nativeShareIntents[0])
            } else {
                val chooserIntent: Intent = Intent.createChooser(nativeShareIntents[0], context.getString(R.string.share))
                nativeShareIntents.removeAt(0)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, nativeShareIntents.toTypedArray<Parcelable>())
                context.startActivity(chooserIntent)
            }
        }

        // History and tracking use the TWITTER provider's package name, not the package of the
        // activity the user actually opened.
        if (content is Note) {
            registerShareHistory(context, content, provider.packageName)
            trackNoteShare(context, content, provider.packageName, shareFrom)
            GlobalRelay.noteShareRelay.accept(content)
        } else if (content is Magazine) {
            trackMagazineShare(context, content, provider.packageName, shareFrom)
        } else if (content is User) {
            trackUserShare(context, content, provider.packageName, shareFrom)
        } else if (content is UserPopup) {
            trackUserPopupShare(context, provider.packageName, shareFrom)
        }
    }

    /**
     * Opens the system chooser with a PendingIntent whose IntentSender the platform fires once the
     * user picks a target, so ShareBroadcastReceiver learns of the share along with the extras
     * describing the content.
     */
    fun shareWithChooser(activity: FragmentActivity, sharableContent: SharableContent, provider: Provider, shareFrom: ShareFrom) {
        // Extras depend on the content type: notes and magazines add identifiers and state, user
        // popups a flag, and a user only the share-from id.
        val shareActionIntent: Intent = Intent(activity, ShareBroadcastReceiver::class.java).apply {
            putExtra("EXTRA_SHARE_FROM_ID", shareFrom.id)
            if (sharableContent is Note) {
                putExtra("EXTRA_NOTE_ID", sharableContent.id)
                putExtra("EXTRA_NOTE_KEY", sharableContent.key)
                putExtra("EXTRA_NOTE_TYPE", sharableContent.type)
            } else if (sharableContent is Magazine) {
                putExtra("EXTRA_MAGAZINE_ID", sharableContent.id)
                putExtra("EXTRA_MAGAZINE_KEY", sharableContent.key)
                putExtra("EXTRA_MAGAZINE_PRICE", sharableContent.price)
                putExtra("EXTRA_MAGAZINE_IS_FOLLOWING", sharableContent.isFollowing)
                putExtra("EXTRA_MAGAZINE_IS_SUBSCRIBABLE", sharableContent.isSubscribable)
                putExtra("EXTRA_MAGAZINE_IS_SUBSCRIBED", sharableContent.isSubscribed)
                putExtra("EXTRA_MAGAZINE_IS_PURCHASED", sharableContent.isPurchased)
                putExtra("EXTRA_MAGAZINE_IS_MY_MAGAZINE", sharableContent.isOwnMagazine())
            } else if (sharableContent is UserPopup) {
                putExtra("EXTRA_IS_USER_POPUP", true)
            }
        }
        // Request code 0 and the same target mean each call gets the same PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras with this share's.
        val broadcast = PendingIntent.getBroadcast(activity, 0, shareActionIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // Null for an unsupported content type, which ends the call without showing a chooser.
        val intent: Intent = createShareIntent(sharableContent, provider) ?: return

        activity.startActivity(
            Intent.createChooser(
                intent,
                activity.getString(R.string.share),
                broadcast.intentSender
            )
        )
    }

    /**
     * Formats the not-installed message with appName and hands it to AlertDialogExecutor with two
     * button label resources and a closure holding the activity and packageName.
     */
    fun showAppInstallDialog(activity: ComponentActivity, appName: String, packageName: String) {
        val message = activity.getString(R.string.share_app_no_installed_error_format, appName)

        AlertDialogExecutor.show(
            activity,
            message,
            R.string.google_play_open,
            null,
            R.string.cancel,
            SharableContentExecutorShowAppInstallDialogClosure(activity, packageName)
        )
    }

    /**
     * EXTRA_TEXT depends on the content type; any other SharableContent yields null, which each
     * share routine here treats as nothing to share.
     */
    fun createShareIntent(content: SharableContent, provider: Provider): Intent? {
        return when (content) {
            is Note -> Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                val shareText = buildNoteShareText(content, provider)
                putExtra(Intent.EXTRA_TEXT, shareText)
            }

            is Magazine -> Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // A null tweetText becomes empty, so the text then starts with a single space
                // before the URL.
                val shareTweetText = content.tweetText ?: ""
                val magazineUrl = content.generateMagazineTopUrl("https://articles.example")
                putExtra(Intent.EXTRA_TEXT, "$shareTweetText $magazineUrl")
            }

            is User -> Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // An empty or null tweetText falls back to the display name and a bar, giving e.g.
                // "Name | <url>".
                val tweetText = if (TextUtils.isEmpty(content.tweetText)) {
                    "${content.displayName} |"
                } else content.tweetText ?: ""
                val userUrl = content.generateUserUrl("https://articles.example")
                putExtra(Intent.EXTRA_TEXT, "$tweetText $userUrl")
            }

            is UserPopup -> Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                val tweetText = content.shareText ?: ""
                putExtra(Intent.EXTRA_TEXT, tweetText)
            }

            else -> null
        }
    }

    /**
     * For TWITTER, removes every " #note" from the tweet text and appends one after the URL, e.g.
     * "Hi #note" gives "Hi <url> #note"; an empty or null text gives the URL alone. Other
     * providers get "text url", where a null text leaves a leading space.
     */
    fun buildNoteShareText(note: Note, provider: Provider): String {
        return if (provider == Provider.TWITTER) {
            if (note.tweetText.isNullOrEmpty()) {
                note.generateNoteDetailUrl("https://articles.example")
            } else {
                "${note.tweetText?.replace(" #note", "") ?: ""} " +
                    "${note.generateNoteDetailUrl("https://articles.example")} #note"
            }
        } else {
            "${note.tweetText ?: ""} ${note.generateNoteDetailUrl("https://articles.example")}"
        }
    }

    /**
     * Returns the first Provider, in declaration order, whose packageName equals the argument
     * exactly, else OTHERS. Callers here pass provider.packageName, so the result is that provider
     * unless an earlier one has the same package name.
     */
    fun providerForPackage(packageName: String): Provider {
        return Provider.values().firstOrNull {
            packageName == it.packageName
        } ?: Provider.OTHERS
    }

    fun registerShareHistory(context: Context, note: Note, packageName: String) {
        // The history closure runs on the main dispatcher; this call returns before it completes
        // and gets no result back.
        CoroutineScope(Dispatchers.Main)
            .launch(block = SharableContentExecutorRegisterShareHistoryClosure(context, note, packageName))
    }

    /**
     * Sends two events: one carries share_type from the resolved Provider, the other the raw
     * package name. The id is added only when non-null, converted to Long.
     */
    fun trackNoteShare(context: Context, note: Note, packageName: String, shareFrom: ShareFrom) {
        EventTracker(context).also {
            val provider = providerForPackage(packageName)
            val params = Bundle().apply {
                note.id?.let { noteId ->
                    putLong("id", noteId.toLong())
                }
                putString("key", note.key)
                putString("type", note.type)
                putString("share_type", provider.shareType())
                putInt("share_from", shareFrom.id)
            }
            it.sendEvent(params, "tap_share_note")
        }

        EventTracker(context).also {
            val params = Bundle().apply {
                note.id?.let { noteId ->
                    putLong("id", noteId.toLong())
                }
                putString("key", note.key)
                putString("type", note.type)
                putString("package_name", packageName)
                putInt("share_from", shareFrom.id)
            }
            it.sendEvent(params, "tap_share_note_with_package")
        }
    }

    /**
     * Same two-event pattern as trackNoteShare, with the magazine fields filled in by
     * EventTracker.addMagazineParams.
     */
    fun trackMagazineShare(context: Context, magazine: Magazine, packageName: String, shareFrom: ShareFrom) {
        EventTracker(context).also {
            val provider = providerForPackage(packageName)
            val params: Bundle = Bundle()
            EventTracker.addMagazineParams(params, magazine)
            params.putString("share_type", provider.shareType())
            params.putInt("share_from", shareFrom.id)
            it.sendEvent(params, "tap_share_magazine")
        }

        EventTracker(context).also {
            val params: Bundle = Bundle()
            EventTracker.addMagazineParams(params, magazine)
            params.putString("package_name", packageName)
            params.putInt("share_from", shareFrom.id)
            it.sendEvent(params, "tap_share_magazine_with_package")
        }
    }

    /**
     * Same two-event pattern, with the user fields filled in by EventTracker.addUserParams.
     */
    fun trackUserShare(context: FragmentActivity, user: User, packageName: String, shareFrom: ShareFrom) {
        EventTracker(context).also {
            val provider = providerForPackage(packageName)
            val params: Bundle = Bundle()
            EventTracker.addUserParams(params, user)
            params.putString("share_type", provider.shareType())
            params.putInt("share_from", shareFrom.id)
            it.sendEvent(params, "tap_share_user")
        }

        EventTracker(context).also {
            val params: Bundle = Bundle()
            EventTracker.addUserParams(params, user)
            params.putString("package_name", packageName)
            params.putInt("share_from", shareFrom.id)
            it.sendEvent(params, "tap_share_user_with_package")
        }
    }

    /**
     * Popup events carry no content fields, only share_type or package_name plus share_from.
     */
    fun trackUserPopupShare(context: Context, packageName: String, shareFrom: ShareFrom) {
        EventTracker(context).also {
            val provider = providerForPackage(packageName)
            val params: Bundle = Bundle()
            params.putString("share_type", provider.shareType())
            params.putInt("share_from", shareFrom.id)
            it.sendEvent(params, "tap_share_user_popup")
        }

        EventTracker(context).also {
            val params: Bundle = Bundle()
            params.putString("package_name", packageName)
            params.putInt("share_from", shareFrom.id)
            it.sendEvent(params, "tap_share_user_popup_with_package")
        }
    }

    fun formatColorHex(colorInt: Int): String {
        // Masking drops the alpha byte and %06X pads to six hex digits, e.g. 0xFF1A2B3C gives
        // "#1A2B3C" and 0x000000FF gives "#0000FF".
        return String.format("#%06X", (0xFFFFFF and colorInt))
    }
}
