/*
 * Shows the guest signup suggestion dialog when a fragment result arrives under the request key
 * checked below; results under any other key are ignored. The dialog gets a tracking id and a
 * RegisterFrom value read from the result bundle.
 */
package mu.note.view

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Lifecycle
import mu.note.model.login.RegisterFrom
import mu.note.presentation.login.fragment.GuestSignupSuggestionDialogFragment

class SignupSuggestionResultListener(
    val activity: FragmentActivity,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(
        requestKey: String,
        bundle: Bundle,
    ) {
        if (requestKey == "REQUEST_KEY_OPEN_GUEST_SIGNUP_SUGGESTION") {
            val trackingUniqueId = bundle.getString("EXTRA_TRACKING_UNIQUE_ID")
            // The sender must store the RegisterFrom under this same fully qualified class name,
            // or from comes out null.
            val key = RegisterFrom::class.java.name
            val from =
                if (Build.VERSION.SDK_INT >= 33) {
                    // API 33 and up use the typed lookup; older versions cast instead, so a
                    // missing or non-RegisterFrom value also gives null.
                    bundle.getSerializable(key, RegisterFrom::class.java)
                } else {
                    bundle.getSerializable(key) as? RegisterFrom
                }

            // FragmentLifecycle.STARTED未満のときはshowしない
            if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                GuestSignupSuggestionDialogFragment
                    .newInstance(
                        trackingUniqueId,
                        from,
                    ).show(activity.supportFragmentManager, "GuestSignupSuggestionDialogFragment")
            }
        }
    }
}
