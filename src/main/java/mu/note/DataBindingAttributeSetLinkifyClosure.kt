/*
 * Clickable text span that, when tapped, opens its fixed URL in a custom tab from the given
 * activity.
 */
package mu.note

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View

import mu.note.util.WebBrowserOpener

class DataBindingAttributeSetLinkifyClosure(val activity: Activity, val url: String) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        WebBrowserOpener.openCustomTab(activity, url)
    }
}
