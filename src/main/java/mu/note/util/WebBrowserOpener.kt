/*
 * Opens web pages from the app in one of three ways: the auto-login screen, a Chrome Custom Tab,
 * or the device's default browser app. The Custom Tab path first checks isChromeInstalled, which
 * looks up two Chrome package names through the application's PackageManager. If neither is found,
 * it shows a snackbar offering to install Chrome instead of opening the page. The default-browser
 * path shows the same snackbar when no browser activity can be started. Both activity-based
 * methods do nothing for a null, finishing or destroyed activity.
 */
package mu.note.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import mu.note.NoteApp
import mu.note.R
import mu.note.presentation.autoLogin.AutoLoginWebBrowserActivity
import org.chromium.customtabsclient.shared.CustomTabsHelper

object WebBrowserOpener {
    /**
     * Delegates entirely to AutoLoginWebBrowserActivity.startActivity, with no Chrome check.
     */
    fun launchAutoLoginBrowser(context: Context, url: String) {
        AutoLoginWebBrowserActivity.startActivity(context, "", url)
    }

    fun openCustomTab(activity: Activity?, url: String?) {
        if (activity == null) {
            return
        }
        if (!activity.isFinishing && !activity.isDestroyed) {
            // Without either Chrome package, the user gets an install prompt and the URL is not
            // opened in any browser.
            if (!isChromeInstalled) {
                val desc = activity.getString(R.string.chrome_browser_not_found)
                val buttonText = activity.getString(R.string.new_app_install)
                SnackBarExecutor.showWithAction(activity, desc, buttonText) {
                    ExternalAppOpener.openAppInstallPage(activity, CHROME_PACKAGE)
                }
                return
            }
            // OR-ing with 0xFF shl 24 sets the alpha byte to 0xFF, so the toolbar color is always
            // fully opaque, even if the color resource has transparency.
            val params = CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.background_primary
                    ) or (0xFF shl 24)
                ).build()
            val builder = CustomTabsIntent.Builder()
            builder.setDefaultColorSchemeParams(params)
            builder.setShowTitle(true)
            builder.setShareState(CustomTabsIntent.SHARE_STATE_ON)
            val customTabsIntent = builder.build()
            val uri = Uri.parse(url)
            // A null package name means no Custom Tabs package was chosen, so the URL goes to
            // ExternalAppOpener.open. Otherwise the intent is pinned to that package and carries
            // the parsed URI.
            val packageName = CustomTabsHelper.getPackageNameToUse(activity)
            if (packageName == null) {
                ExternalAppOpener.open(activity, url, null)
            } else {
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.intent.data = uri
                ContextCompat.startActivity(activity, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
            }
        }
    }

    /**
     * Tries the Chrome package first, then the second Chrome package name. A package counts only
     * when its ApplicationInfo is enabled. A missing package or a null PackageManager counts as
     * not installed, and the return true inside let exits the getter directly.
     */
    val isChromeInstalled: Boolean
        get() {
            if (NoteApp.getApplicationInstance().packageManager?.let {
                    try {
                        val info = it.getApplicationInfo(CHROME_PACKAGE, 0)
                        if (info != null && info.enabled) {
                            return true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {

                    }
                    false
                } == true) {
                return true
            }

            return NoteApp.getApplicationInstance().packageManager?.let {
                try {
                    val applicationInfo = it.getApplicationInfo(
                        CHROME_PACKAGE_SAMSUNG,
                        0
                    )
                    if (applicationInfo != null && applicationInfo.enabled) {
                        return true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
                false
            } == true
        }

    /**
     * makeMainSelectorActivity targets whichever app handles CATEGORY_APP_BROWSER, with the URL as
     * data. If no such activity exists, the ActivityNotFoundException leads to the Chrome install
     * snackbar.
     */
    fun openBrowserApp(activity: Activity?, url: String?) {
        if (activity == null) {
            return
        }
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        try {
            val defaultBrowserIntent = Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER
            )
            defaultBrowserIntent.data = Uri.parse(url)
            activity.startActivity(defaultBrowserIntent)
        } catch (e: ActivityNotFoundException) {
            val desc = activity.getString(R.string.chrome_browser_not_found)
            val buttonText = activity.getString(R.string.new_app_install)
            SnackBarExecutor.showWithAction(activity, desc, buttonText) {
                ExternalAppOpener.openAppInstallPage(activity, CHROME_PACKAGE)
            }
        }
    }

    /**
     * Used by isChromeInstalled and as the install target in both snackbar actions.
     */
    private val CHROME_PACKAGE = "com.android.chrome"
    private val CHROME_PACKAGE_SAMSUNG = "com.google.android.apps.chrome"

    // The names other screens open pages by.
}
