// Stand-in for the Chromium custom-tabs sample's CustomTabActivityHelper (org.chromium.customtabsclient.shared,
// never published): binds to the Custom Tabs service of the browser CustomTabsHelper picks, and unbinds.
package org.chromium.customtabsclient.shared;

import android.app.Activity;
import android.content.ComponentName;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;

/**
 * Unlike the sample's helper, this stub keeps no client or session, ignores disconnects, and
 * offers no mayLaunchUrl, connection callback or openCustomTab.
 */
public class CustomTabActivityHelper {
    private CustomTabsServiceConnection connection;

    public void bindCustomTabsService(Activity activity) {
        if (connection != null) return;
        String packageName = CustomTabsHelper.getPackageNameToUse(activity);
        if (packageName == null) return;
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0L);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        CustomTabsClient.bindCustomTabsService(activity, packageName, connection);
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) return;
        activity.unbindService(connection);
        connection = null;
    }
}
