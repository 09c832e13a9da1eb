package mu.note.testing

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.runBlocking
import mu.note.NoteApp
import mu.note.repository.SessionsRepositoryImpl
import mu.note.service.AccountService
import notestub.NoteStub
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The note API stub the tests share: started on first use (once per Robolectric sandbox, i.e. per JVM for one
 * SDK/config), with `note.api.baseUrl` pointed at it before the app's NoteClient is used. Its store keeps the
 * state tests leave behind: a test that changes it should not rely on the seed's values it changed.
 */
val noteStub: NoteStub by lazy { NoteStub().start().also { System.setProperty("note.api.baseUrl", it.url); pointTwitter4jAt(it.url) } }

/** Clicks the first view whose text contains [text] (as a tap on it), once the screen has one. */
fun Activity.clickText(text: String) {
    val views = ArrayList<View>()
    // Matching is case-insensitive containment, as View.findViewsWithText does it; this fails
    // after waitUntil's 15 s.
    waitUntil { window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT); views.isNotEmpty() }
    // performClick runs the click listener without any touch event.
    views[0].performClick()
}

/** The device's GPU: the image cropper asks EGL (not on this JVM) for the largest texture it draws; the GPU answers 2048 pixels. */
@Implements(className = "com.canhub.cropper.BitmapUtils")
class Gpu {
    /**
     * This replaces BitmapUtils.getMaxTextureSize where the test config lists this shadow; 2048
     * stands for the GPU's limit.
     */
    @Implementation
    fun getMaxTextureSize(): Int = 2048
}

/** Chrome on the device: the app opens web pages (X's consent, contests, ...) in its custom tabs. */
fun installBrowser() = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(android.content.pm.PackageInfo().apply {
    packageName = "com.android.chrome"
    // The package name is set on both PackageInfo and its ApplicationInfo, and the app is marked
    // enabled.
    applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.android.chrome"; enabled = true }
})

/** twitter4j reads its settings from twitter4j.* system properties: the app's X consumer, and X's OAuth steps at the stub at [api]. */
fun pointTwitter4jAt(api: String) =
    mapOf("consumerKey" to "note-app", "consumerSecret" to "note-app-secret", "requestTokenURL" to api + "oauth/request_token",
        "authorizationURL" to api + "oauth/authorize", "accessTokenURL" to api + "oauth/access_token")
        .forEach { (key, value) -> System.setProperty("twitter4j.oauth.$key", value) }

/**
 * Sleeps and runs the main looper, its clock kept with the real one (animations, queued snackbars), until [cond]
 * holds (the stub answers on OkHttp's threads); fails after [timeoutMs].
 */
fun waitUntil(timeoutMs: Long = 15000, cond: () -> Boolean) {
    val start = System.currentTimeMillis()
    var last = start
    // This idles once first, so main-thread work already queued runs before cond is first checked.
    shadowOf(Looper.getMainLooper()).idle()
    while (!cond()) {
        // Elapsed time is checked before each sleep, so a cond still false at timeoutMs fails the
        // call.
        check(System.currentTimeMillis() - start < timeoutMs) { "waitUntil: condition not met in $timeoutMs ms" }
        Thread.sleep(20)
        val now = System.currentTimeMillis()
        // The paused looper clock moves on by the real time since the last idle (the 20 ms sleep
        // plus the check), so delayed posts fire about when they would on a device.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
        last = now
    }
}

/** What Google's sign-in screen (Play services, not on a test device) answers: that email's account, whose ID token `google-<email>` the stub reads. */
fun googleSignInResult(email: String): Intent = Intent().putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
    .putExtra("googleSignInAccount", GoogleSignInAccount.zaa(null, "google-$email", email, null, null, null, null, 4102444800L, email, emptySet<Scope>()))

/** Signs in through the app's own calls (the sign-in API, then what the login screen stores): a seeded login. */
fun signIn(email: String, password: String) = runBlocking {
    // The stub starts first, so the repository's client reaches it.
    noteStub
    val user = SessionsRepositoryImpl(RuntimeEnvironment.getApplication()).signIn(email, password).data!!
    AccountService.storeUser(user)
    AccountService.registerAccessToken(user.accessToken.orEmpty(), email, password)
}

/** Signs out the way the app clears its account (the services outlive one test's application). */
fun signOut() {
    NoteApp.fromContext(RuntimeEnvironment.getApplication()).clear()
    // The main looper runs while waiting, until AccountService reports no login; this fails after
    // 15 s.
    waitUntil { !AccountService.isLoggedIn() }
}

/** The texts shown on the activity's screen (visible and on screen, as the host's `show` prints), in view-tree order. */
fun Activity.shownTexts(): List<String> {
    val texts = mutableListOf<String>()
    fun walk(v: View) {
        // A view hidden by itself or by an ancestor, or with no part on screen, is skipped with
        // its whole subtree.
        if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
        // Texts that are only whitespace are left out.
        if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return texts
}

/** The first fragment of type [T] among the activity's fragments and theirs. */
inline fun <reified T : Fragment> FragmentActivity.findFragment(): T? = findFragment(supportFragmentManager.fragments, T::class.java)

/**
 * Depth first: a fragment's children are searched before its later siblings. Gives null when
 * nothing matches.
 */
fun <T : Fragment> findFragment(fragments: List<Fragment>, type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else findFragment(it.childFragmentManager.fragments, type) }
