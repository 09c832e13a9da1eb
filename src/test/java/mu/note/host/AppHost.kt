package mu.note.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaRecorder
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.AbsSpinner
import android.widget.AdapterView
import android.widget.Checkable
import android.widget.ListView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.navigation.NavigationBarView
import mu.note.testing.Gpu
import mu.note.testing.googleSignInResult
import mu.note.testing.installBrowser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.internal.DefaultManifestFactory
import org.robolectric.pluginapi.config.GlobalConfigProvider
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.util.Properties
import java.time.Duration

/**
 * Runs the app as its host does and lets a user drive it from stdin (see README, "Start"): the Application the
 * manifest names, its launcher activity, then one command a line on the current screen. Started by AppHostMain;
 * not a test (no *Test name), surefire leaves it out.
 */
@RunWith(AppHost.Runner::class)
class AppHost {
    /** Robolectric with the manifest's Application, or the plain one while that class is not in the compiled set. */
    class Runner(c: Class<*>) : RobolectricTestRunner(c, defaultInjector().bind(GlobalConfigProvider::class.java, GlobalConfigProvider {
        /**
         * A missing properties resource leaves the properties empty rather than failing.
         */
        val props = Properties().apply { Runner::class.java.getResourceAsStream("/com/android/tools/test_config.properties")?.use(::load) }
        val name = createAndroidManifest(DefaultManifestFactory(props).identify(Config.Builder.defaults().build())).applicationName
        val config = Config.Builder.defaults().setShadows(Microphone::class.java, MediaReader::class.java, Gpu::class.java)
        /**
         * A manifest with no Application name, or one whose class loads, keeps the defaults;
         * otherwise the plain Application stands in.
         */
        if (name == null || runCatching { Class.forName(name) }.isSuccess) config.build()
        else config.setApplication(Application::class.java).build().also { println("host: $name is not compiled; running android.app.Application") }
    }).build())

    /** The device's microphone: it hears silence, so a recording stops into a file of silent samples where the app asked. */
    @Implements(MediaRecorder::class)
    class Microphone : ShadowMediaRecorder() {
        @Implementation
        override fun stop() {
            super.stop()
            // The 4096 zero bytes read back through MediaReader as 32 frames of 128 bytes.
            outputPath?.let { File(it).writeBytes(ByteArray(4096)) }
        }
    }

    /** The device's media reader: a file is one audio track a second long (as the device plays it), read in frames of 128 bytes spread evenly over that second. */
    @Implements(MediaExtractor::class)
    class MediaReader {
        private var bytes = ByteArray(0)
        private var frame = 0
        /**
         * Rounds up, so a short tail is its own frame: 300 bytes give 3 frames, the last one 44
         * bytes.
         */
        private val frames get() = (bytes.size + 127) / 128
        @Implementation fun setDataSource(path: String) { bytes = File(path).readBytes() }
        @Implementation fun getTrackCount() = 1
        @Implementation fun getTrackFormat(index: Int): MediaFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 1)
        @Implementation fun selectTrack(index: Int) {}
        /**
         * Time maps onto frames across one second: with 32 frames, seekTo(500_000) lands on frame
         * 16.
         */
        @Implementation fun seekTo(timeUs: Long, mode: Int) { frame = (timeUs * frames / 1_000_000).toInt() }
        /**
         * Frame 16 of 32 reports 500_000 µs; past the last frame it reports -1, the end of the
         * stream.
         */
        @Implementation fun getSampleTime(): Long = if (frame < frames) frame * 1_000_000L / frames else -1
        @Implementation fun getSampleFlags() = MediaExtractor.SAMPLE_FLAG_SYNC
        @Implementation fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
            if (frame >= frames) return -1
            // Only the last frame can be short: 300 bytes at frame 2 give 44.
            val size = minOf(128, bytes.size - frame * 128)
            buffer.position(offset)
            buffer.put(bytes, frame * 128, size)
            // Rewinds to the offset so the caller reads the sample from its start.
            buffer.position(offset)
            return size
        }
        @Implementation fun advance() = ++frame < frames
        @Implementation fun release() {}
    }

    /** An activity on the back stack, with the request code it was started for (-1: none). */
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent, val requestCode: Int)

    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<Entry>()
    private val activity get() = stack.lastOrNull()?.controller?.get()
    private var toast: CharSequence? = null
    /**
     * Cleared by pick or allow, so each request is answered at most once.
     */
    private var asked: Intent? = null // the last intent for another app that waits for a result (a picker)

    @Test
    fun run() {
        installBrowser()
        // the device plays any sound it is given (a second long)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0) }
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // A request code of -1 means no result is expected back.
        act("launch") { if (launcher == null) println("host: no launcher activity; use open") else start(launcher, -1) }
        val input = System.`in`.bufferedReader()
        while (true) {
            // The prompt appears only on a terminal, so piped input gets no prompts mixed into the
            // output.
            if (System.console() != null) print("> ")
            val line = input.readLine()?.trim() ?: break
            // The appended empty string gives a one-word line an empty argument instead of an
            // index error.
            val (cmd, arg) = (line.split(Regex("\\s+"), 2) + "").let { it[0] to it[1] }
            if (cmd == "quit") break
            // Blank lines do nothing, so the screen is not printed again.
            if (cmd.isNotEmpty()) act(cmd) {
                when (cmd) {
                    "show" -> {}
                    "tap" -> find(arg).tap()
                    "type" -> type(arg)
                    "back" -> ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: activity?.onBackPressed()
                    "open" -> open(arg)
                    "link" -> link(arg)
                    "scroll" -> scroll(if (arg == "up") -1 else 1)
                    "enter" -> enter(arg)
                    "pick" -> pick(arg)
                    "allow" -> allow()
                    "deny" -> allow(false)
                    "drag" -> drag(arg)
                    else -> println("commands: show, tap <id|text>, type <id|hint> <text>, link <url>, scroll [up], enter <id|hint>, pick <file>, allow, deny, drag <view> <x,y> <x,y>, back, open <activity|url> [key=value ...], quit")
                }
            }
        }
    }

    /** Does one command as a user would, lets the app's work finish, prints the screen. */
    private fun act(cmd: String, block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            // Points at the first stack frame in the app's own package, where the failure most
            // likely started.
            println("host: $cmd failed: $e${e.stackTrace.firstOrNull { it.className.startsWith("mu.note") }?.let { " at $it" }.orEmpty()}")
        }
        // The screen still settles and prints after a failure, so it shows whatever part of the
        // command took effect.
        settle()
        show()
    }

    private fun open(arg: String) {
        val words = arg.split(' ')
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
        // A short name matches a declared activity by its class name suffix; otherwise the word is
        // taken as a full class name.
        val name = activities.map { it.name }.firstOrNull { it.endsWith(".${words[0]}") } ?: words[0]
        val intent = if ("://" in words[0]) Intent(Intent.ACTION_VIEW, Uri.parse(words[0])).addCategory(Intent.CATEGORY_BROWSABLE) // a link from outside
            else Intent().setClassName(app, name)
        // Extras are always strings: "id=5" gives extra id "5", and a word without '=' becomes
        // both key and value.
        words.drop(1).forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
        start(intent, -1)
    }

    private fun start(intent: Intent, requestCode: Int) {
        // Only activities this package declares are built; anything else is printed and, if it
        // waits for a result, kept in asked for pick or allow.
        val name = (intent.component ?: intent.resolveActivity(app.packageManager)) // one the manifest declares (not Google's sign-in screen)
            ?.takeIf { it.packageName == app.packageName && runCatching { app.packageManager.getActivityInfo(it, 0) }.isSuccess }?.className
            ?: return println("host: sent outside the app: $intent${intent.data?.let { " $it" }.orEmpty()}").also { if (requestCode >= 0) asked = intent }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(name) as Class<out Activity>
        val single = app.packageManager.getActivityInfo(android.content.ComponentName(app, name), 0).launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK
        stack.lastOrNull { single && it.controller.get().javaClass == cls }?.let { task -> // a singleTask activity hears the intent (onNewIntent)
            stack.reversed().takeWhile { it !== task }.forEach { it.controller.get().finish() }
            follow()
            if (!task.controller.get().isFinishing) task.controller.pause().newIntent(intent).resume()
            return
        }
        // The screen below is paused before the new one is built and resumed if setup throws; it
        // stops only once the new one is up.
        val below = stack.lastOrNull()?.controller?.pause()
        val controller = try { Robolectric.buildActivity(cls, intent).setup() } catch (e: Throwable) { below?.resume(); throw e }
        below?.stop()
        // CLEAR_TASK clears the whole stack, and CLEAR_TOP clears from the first instance of the
        // class. Without either flag, or with no such instance, nothing is cleared.
        val clearFrom = if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) 0 else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
            stack.indexOfFirst { it.controller.get().javaClass == cls } else -1
        // Finished entries stay on the stack until follow removes them.
        if (clearFrom >= 0) stack.drop(clearFrom).forEach { it.controller.get().finish() }
        stack.addLast(Entry(controller, intent, requestCode))
    }

    /** Takes the activities the current one started, drops the finished ones (the top one hands back its result). */
    private fun follow() {
        while (true) {
            val started = shadowOf(app).nextStartedActivityForResult
            // A failed start is printed and the loop goes on, so the other started activities are
            // still taken.
            if (started != null) { runCatching { start(started.intent, started.requestCode) }.onFailure { println("host: start failed: $it") }; continue }
            val done = stack.lastOrNull { it.controller.get().isFinishing } ?: return
            val top = done === stack.last()
            stack.remove(done)
            // A finished activity that is not on top is destroyed without handing back a result.
            if (!top) { done.controller.destroy(); continue }
            done.controller.pause()
            stack.lastOrNull()?.let { below ->
                val result = shadowOf(done.controller.get())
                // A result is handed back only when the activity was started for one.
                if (done.requestCode >= 0) shadowOf(below.controller.get()).receiveResult(done.intent, result.resultCode, result.resultIntent)
                below.controller.restart().resume()
            }
            // The finished activity stops and is destroyed only after the one below has resumed.
            done.controller.stop().destroy()
        }
    }

    /** Lets background work land: runs the main looper (its clock following real time) until ~300 ms pass quiet, at most 5 s. */
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 5000
        var quiet = 0L
        while (quiet < 300 && System.currentTimeMillis() < end) {
            // Busy is read before idling, so a round that had queued work resets the quiet count.
            val busy = !looper.isIdle
            try {
                looper.idleFor(Duration.ofMillis(25))
                follow()
                load()
            } catch (e: Throwable) {
                println("host: the app threw $e")
            }
            // Twelve idle 25 ms rounds in a row end the loop; any busy round starts the count
            // again.
            quiet = if (busy) 0 else quiet + 25
            Thread.sleep(25)
        }
    }

    /** A page a WebView is asked for loads as on a device (none is drawn here): its client hears it start and finish. */
    private val loaded = java.util.WeakHashMap<WebView, String>()
    /**
     * A SurfaceView's callbacks fire once per view, and the surfaced set remembers which views
     * have had them.
     */
    private fun load() = roots().flatMap { tree(it) }.onEach { v -> // a shown SurfaceView gets its surface
        if (v is android.view.SurfaceView && surfaced.add(v)) shadowOf(v).fakeSurfaceHolder.let { h -> h.callbacks.toList().forEach { it.surfaceCreated(h) } }
    }.filterIsInstance<WebView>().forEach { w ->
        val url = w.url?.takeUnless { it.startsWith("javascript:") } ?: return@forEach
        // put returns the previous URL, so the client hears each new URL once.
        if (loaded.put(w, url) != url) shadowOf(w).webViewClient?.run { onPageStarted(w, url, null); onPageFinished(w, url) }
    }
    /**
     * Weak keys keep views of destroyed screens from being held here.
     */
    private val surfaced = java.util.Collections.newSetFromMap(java.util.WeakHashMap<View, Boolean>())

    private fun tree(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    private fun roots(): List<View> =
        listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && // a dialog of the current screen, not of one below it
            generateSequence(d.context) { (it as? android.content.ContextWrapper)?.baseContext }.any { it === activity } }?.window?.decorView) + lists() + listOfNotNull(activity?.window?.decorView)

    /** Showing popup windows with a list, as a spinner's dropdown (a popup menu's items are the menu's): the window manager's views. */
    private fun lists(): List<View> = if (ShadowPopupMenu.getLatestPopupMenu()?.let { shadowOf(it).isShowing } == true) emptyList() else runCatching {
        // Reads the window manager's private view list by reflection; any failure gives no lists.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        (global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>).filterIsInstance<View>()
            .filter { it.javaClass.name.startsWith("android.widget.PopupWindow") && views(it).any { v -> v is ListView } }.reversed()
    }.getOrDefault(emptyList())

    /** One thing shown: its id name (a Compose test tag), its text (the hint while empty), what tapping and typing do. */
    private class Shown(val name: String, val text: String, val tappable: Boolean, val tap: () -> Unit, val type: ((String) -> Unit)?, val field: EditText? = null)

    /** What a view tree shows on screen, in order; a Compose view's part from its merged semantics tree. */
    private fun onScreen(v: View) = v.isShown && (v is WebView || v.getGlobalVisibleRect(Rect())) // no page drawn: a WebView has no height

    /** The views of a tree that are on screen. */
    private fun views(v: View): Sequence<View> = if (!onScreen(v)) emptySequence() else
        sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    private fun shown(v: View): Sequence<Shown> = if (!onScreen(v)) emptySequence() else sequence {
        val name = idName(v, v.id)
        val text = (v as? TextView)?.let { it.text?.toString().orEmpty().ifEmpty { it.hint?.toString().orEmpty() } }.orEmpty()
            .ifEmpty { ((v as? EditText)?.parent?.parent as? com.google.android.material.textfield.TextInputLayout)?.hint?.toString().orEmpty() } // the hint its box shows
            .ifEmpty { (v as? WebView)?.let { "(web) ${it.url}" + shadowOf(it).lastEvaluatedJavascript?.let { js -> " (script) $js" }.orEmpty() }.orEmpty() } // and the last script it was asked to run
            .ifEmpty { v.takeIf { it is ImageView || it.isClickable && it.parent is androidx.recyclerview.widget.RecyclerView }?.contentDescription?.toString().orEmpty() } // an icon button or a list row says what it is
            .let { t -> (v as? Checkable)?.takeIf { (v as? Chip)?.isCheckable ?: (v as? MaterialButton)?.isCheckable ?: (v as? MaterialCardView)?.isCheckable ?: true }
                ?.let { "${if (it.isChecked) "[x]" else "[ ]"} $t" } ?: t }
        // A tap on text inside a clickable row goes to the nearest clickable ancestor.
        val target = generateSequence(v) { it.parent as? View }.firstOrNull { it.isClickable } ?: v
        // A spinner is left out because its shown view is not one of its items.
        val list = (v.parent as? AdapterView<*>)?.takeIf { it !is AbsSpinner } // a list's row is tapped as its item
        val tap = list?.let { l -> { l.getPositionForView(v).let { l.performItemClick(v, it, l.getItemIdAtPosition(it)) }; Unit } } ?: { if (target.isEnabled) target.performClick() else println("host: \"$name\" is disabled"); Unit }
        yield(Shown(name, text, v.isClickable || list != null, tap, (v as? EditText)?.let { e -> { s: String -> e.setText(s) } }, v as? EditText))
        if (v is ViewRootForTest) yieldAll(shown(v.semanticsOwner.rootSemanticsNode, null))
        if (v is NavigationBarView) for (i in 0 until v.menu.size()) v.getBadge(v.menu.getItem(i).itemId)?.takeIf { it.isVisible } // a tab's badge
            ?.let { yield(Shown("", "${v.menu.getItem(i).title} (badge) ${if (it.hasNumber()) it.number else ""}", false, {}, null)) }
        if (v is ViewGroup) for (i in 0 until v.childCount) yieldAll(shown(v.getChildAt(i)))
    }

    /**
     * A node without its own click action taps through its parent's, but it is listed as tappable
     * only with its own.
     */
    private fun shown(n: SemanticsNode, parentClick: (() -> Boolean)?): Sequence<Shown> = sequence {
        val c = n.config
        // An empty editable text falls back to the node's Text.
        val text = (c.getOrNull(SemanticsProperties.EditableText)?.text?.ifEmpty { null } ?: c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text })
            .let { t -> (c.getOrNull(SemanticsProperties.ToggleableState)?.let { it == androidx.compose.ui.state.ToggleableState.On } ?: c.getOrNull(SemanticsProperties.Selected))
                ?.let { "${if (it) "[x]" else "[ ]"} ${t.orEmpty()}" } ?: t } // a switch's or radio button's state
        val click = c.getOrNull(SemanticsActions.OnClick)?.action ?: parentClick
        val set = c.getOrNull(SemanticsActions.SetText)?.action
        yield(Shown(c.getOrNull(SemanticsProperties.TestTag).orEmpty(), text.orEmpty(), c.contains(SemanticsActions.OnClick), { if (c.contains(SemanticsProperties.Disabled)) println("host: \"$text\" is disabled") else click?.invoke() },
            set?.let { { s: String -> it(AnnotatedString(s)) } }))
        n.children.forEach { yieldAll(shown(it, click)) }
    }

    /**
     * Items of a showing popup menu come before the screen; otherwise the screen's matches come
     * before the menu's.
     */
    private fun find(target: String, fieldOnly: Boolean = false) = menu().let { (popup, items) -> if (popup) items + roots().flatMap(::shown) else roots().flatMap(::shown) + items }
        .firstOrNull { (!fieldOnly || it.field != null) && (it.name == target || it.text.trim() == target || it.text.removePrefix("[x] ").removePrefix("[ ] ") == target) } ?: throw IllegalArgumentException("nothing shown is named \"$target\"")

    private fun idName(v: View, id: Int) =
        if (id == View.NO_ID || id ushr 24 == 0) "" else runCatching { v.resources.getResourceEntryName(id) }.getOrDefault("")

    /**
     * The menu a user opens (true: a showing popup menu): a popup's items, tapped through its click listener; else the
     * activity's options menu, as action items and overflow of its shown action menu (toolbar), or without an action
     * bar as the menu key opens it (created and prepared by the activity); tapped as the menu performs an item.
     */
    private fun menu(): Pair<Boolean, List<Shown>> {
        val a = activity ?: return false to emptyList()
        fun items(menu: Menu, tap: (Menu, MenuItem) -> Unit): List<Shown> = (0 until menu.size()).map(menu::getItem).filter { it.isVisible }
            .flatMap { listOf(Shown(idName(a.window.decorView, it.itemId), it.title?.toString().orEmpty(), true, { tap(menu, it) }, null)) + (it.subMenu?.let { s -> items(s, tap) } ?: emptyList()) }
        val popup = ShadowPopupMenu.getLatestPopupMenu()?.takeIf { shadowOf(it).isShowing }
        if (popup != null) return true to items(popup.menu) { _, item -> shadowOf(popup).onMenuItemClickListener?.onMenuItemClick(item); popup.dismiss() }
        val bar = views(a.window.decorView).mapNotNull { (it as? androidx.appcompat.widget.ActionMenuView)?.menu ?: (it as? android.widget.ActionMenuView)?.menu }.filter { it.size() > 0 }.toList()
        // With an action bar, only the toolbar's menus are used; without one, the menu is built as
        // the menu key would build it.
        val menus = if (a.actionBar != null || (a as? AppCompatActivity)?.supportActionBar != null) bar else {
            val m = MenuBuilder(a)
            m.setCallback(object : MenuBuilder.Callback {
                override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) = a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item)
                override fun onMenuModeChange(menu: MenuBuilder) {}
            })
            bar + if (a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m) && a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, m)) listOf(m) else emptyList()
        }
        return false to menus.flatMap { items(it) { menu, item -> menu.performIdentifierAction(item.itemId, 0) } }
    }

    /** link <url>: a tap on a link in the shown web page: its WebViewClient gets the URL, else the page loads it. */
    private fun link(url: String) {
        val web = roots().asSequence().flatMap(::views).filterIsInstance<WebView>().firstOrNull() ?: throw IllegalArgumentException("no web page is shown")
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A client returning true has handled the link, so the page does not load it.
        if (shadowOf(web).webViewClient?.shouldOverrideUrlLoading(web, request) != true) web.loadUrl(url)
    }

    /** scroll [up]: a swipe on the tallest shown list or page that can move that way, by most of its height. */
    private fun scroll(way: Int) {
        // scroll on a collapsed bottom sheet pulls it open
        roots().asSequence().flatMap(::views).mapNotNull { runCatching { BottomSheetBehavior.from(it) }.getOrNull() }
            .firstOrNull { way > 0 && it.state == BottomSheetBehavior.STATE_COLLAPSED }?.let { it.state = BottomSheetBehavior.STATE_EXPANDED; return }
        // a header that scrolls away (an AppBarLayout's) goes first on a swipe up, last on a swipe down
        val bars = roots().asSequence().flatMap(::views).filterIsInstance<AppBarLayout>().filter { it.isShown && it.totalScrollRange > 0 }
            .associateWith { ((it.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)?.topAndBottomOffset ?: 0 }
        // The offset runs from 0 when expanded to -totalScrollRange when collapsed; a header not
        // fully collapsed takes the swipe up.
        bars.entries.firstOrNull { way > 0 && it.value > -it.key.totalScrollRange }?.let { it.key.setExpanded(false, false); return }
        val v = roots().asSequence().flatMap(::views).filter { it.canScrollVertically(way) }.maxByOrNull { it.height }
            ?: bars.entries.firstOrNull { way < 0 && it.value < 0 }?.let { it.key.setExpanded(true, false); return }
            ?: throw IllegalArgumentException("nothing shown scrolls that way")
        // Moves by three quarters of the height: an 800 px list scrolls 600 px.
        v.scrollBy(0, way * v.height * 3 / 4)
    }

    /** enter <field>: the keyboard's action key on the field (search, done, ...). */
    private fun enter(target: String) = find(target, fieldOnly = true).field!!.let {
        // When the field names no action, or names NONE, the key acts as DONE.
        it.onEditorAction((it.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { a -> a > EditorInfo.IME_ACTION_NONE } ?: EditorInfo.IME_ACTION_DONE)
    }

    /** The other app that was asked (a picker) answers with the file; Google's sign-in (Play services) with the account named. */
    private fun pick(path: String) {
        val intent = asked ?: return println("host: no other app was asked for a result")
        asked = null
        // Play services' sign-in screen gets an account result; any other picker gets the file as
        // a URI.
        val answer = if (intent.component?.className?.endsWith("SignInHubActivity") == true) googleSignInResult(path)
            else Intent().setData(Uri.fromFile(java.io.File(path).absoluteFile))
        // The answer goes to the activity now on top.
        shadowOf(stack.last().controller.get()).receiveResult(intent, Activity.RESULT_OK, answer)
    }

    /** drag <view> <x>,<y> <x>,<y>: a finger pressed on the shown view (its id name, or its class's name) at the first point, moved to the second and lifted, in dp from its top left. */
    private fun drag(arg: String) {
        val words = arg.split(' ')
        val v = roots().asSequence().flatMap(::views).firstOrNull { idName(it, it.id) == words[0] || it.javaClass.simpleName == words[0] }
            ?: throw IllegalArgumentException("nothing shown is named \"${words[0]}\"")
        val density = v.resources.displayMetrics.density
        // Points are in dp: "10,20" at density 2 becomes (20, 40) px.
        val (from, to) = words.drop(1).map { point -> point.split(',').map { it.toFloat() * density } }
        println("host: ${words[0]} is ${Math.round(v.width / density)}x${Math.round(v.height / density)} dp")
        for ((action, point) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to))
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point[0], point[1], 0))
    }

    /** The user allows (or denies) the permissions the screen asked for (the system's dialog, `host: sent outside the app`). */
    private fun allow(granted: Boolean = true) {
        val intent = asked?.takeIf { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS } ?: return println("host: no permission was asked for")
        asked = null
        val names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES).orEmpty()
        if (granted) shadowOf(app).grantPermissions(*names)
        shadowOf(stack.last().controller.get()).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }))
    }

    /** type <field> <text>: the field is named by the longest run of leading words naming a shown text field. */
    private fun type(arg: String) {
        val w = arg.split(' ')
        // For "Title my note", the command tries "Title my note", then "Title my", then "Title";
        // the first that names a text field wins. With no field found it falls back to the first
        // word, so the error names it.
        val k = (w.size downTo 1).firstOrNull { k -> runCatching { find(w.take(k).joinToString(" ")).type != null }.getOrDefault(false) } ?: 1
        (find(w.take(k).joinToString(" ")).type ?: throw IllegalArgumentException("${w[0]} is no text field"))(w.drop(k).joinToString(" "))
    }

    /** Prints the current screen: dialog first, then the activity; [id] marks what can be tapped, {id} what can be typed into. */
    private fun show() {
        println("== ${activity?.let { "${it.javaClass.name} \"${it.title}\"" } ?: "(no activity)"} ==")
        // A toast is printed only when its text differs from the last one printed.
        ShadowToast.getTextOfLatestToast()?.takeIf { it != toast }?.let { toast = it; println("(toast) $it") }
        for (root in roots()) {
            if (root != activity?.window?.decorView) println("-- dialog --") else if (roots().size > 1) println("-- under it --")
            // Marks without text wait for the next printed line.
            var mark = "" // a tappable without text of its own marks the next text shown (a row and its first text)
            for (s in shown(root)) {
                val text = s.text.replace('\n', ' ')
                when {
                    s.type != null -> println("$mark{${s.name}} $text").also { mark = "" }
                    s.tappable && text.isBlank() -> mark += "[${s.name}] "
                    s.tappable -> println("$mark[${s.name}] $text").also { mark = "" }
                    text.isNotBlank() -> println("$mark$text").also { mark = "" }
                }
            }
            // Marks still waiting when the tree ends are printed on their own.
            if (mark.isNotEmpty()) println(mark.trimEnd())
        }
        menu().second.takeIf { it.isNotEmpty() }?.let { items -> println("-- menu --"); items.forEach { println("[${it.name}] ${it.text}") } }
    }
}
