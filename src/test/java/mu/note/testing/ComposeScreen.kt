package mu.note.testing

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the main looper with its clock moving (Compose draws on frames) until [cond] holds; fails after [timeoutMs]. */
fun awaitFrames(timeoutMs: Long = 5000, cond: () -> Boolean) {
    // The limit is wall-clock time, not looper time.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Moves the looper clock on 20 ms, so frame callbacks due by then run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (cond()) return
        // The condition is checked before the deadline, so a condition met on the last pass still
        // passes.
        check(System.currentTimeMillis() < end) { "awaitFrames: condition not met in $timeoutMs ms" }
        // Gives background threads time to progress between passes.
        Thread.sleep(10)
    }
}

/** The Compose semantics nodes (unmerged) of the activity's screen and of the dialog shown over it. */
fun Activity.composeNodes(): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    // Depth-first, with each parent before its children.
    fun walk(n: SemanticsNode) { nodes.add(n); n.children.forEach(::walk) }
    fun walk(v: View) {
        // No early return: Compose views inside a ViewGroup are found by descending further.
        if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    // The dialog's nodes come after the screen's, and only while the dialog is showing.
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::walk)
    return nodes
}

/** The texts Compose shows (text fields' contents too). */
fun Activity.composeTexts(): List<String> = composeNodes().flatMap { n ->
    n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

/** The node carrying [tag], or its first descendant that has [action] when given. */
fun Activity.composeNode(tag: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>? = null): SemanticsNode {
    val tagged = composeNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    // first throws when no node has the tag.
    if (action == null) return tagged
    // The tagged node itself is checked before its descendants, depth-first.
    fun find(n: SemanticsNode): SemanticsNode? = if (action in n.config) n else n.children.firstNotNullOfOrNull(::find)
    return find(tagged) ?: error("$tag has no $action")
}

/** Types [text] into the text field tagged [tag], as the keyboard would. */
fun Activity.typeInto(tag: String, text: String) {
    // SetText replaces the field's whole text. It does not append.
    composeNode(tag, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    awaitFrames { true }
}

/** Taps what is tagged [tag]; false when it is disabled. */
fun Activity.tap(tag: String): Boolean {
    val node = composeNode(tag, SemanticsActions.OnClick)
    // A disabled node is never clicked.
    if (SemanticsProperties.Disabled in node.config) return false
    node.config[SemanticsActions.OnClick].action!!()
    awaitFrames { true }
    return true
}
