// Stand-in for the Chromium custom-tabs sample's CustomTabsHelper (org.chromium.customtabsclient.shared,
// never published): picks the package of a browser that serves Custom Tabs, the default browser first.
package org.chromium.customtabsclient.shared;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsService;

/**
 * Unlike the sample, this stub caches nothing, skips the specialized-handler check and falls back
 * to the first match rather than a Chrome build.
 */
public class CustomTabsHelper {
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = pm.resolveActivity(view, 0);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null
                ? defaultInfo.activityInfo.packageName : null;
        String first = null;
        for (ResolveInfo info : pm.queryIntentActivities(view, 0)) {
            Intent service = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            service.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) == null) continue;
            if (info.activityInfo.packageName.equals(defaultPackage)) return defaultPackage;
            if (first == null) first = info.activityInfo.packageName;
        }
        return first;
    }
}
