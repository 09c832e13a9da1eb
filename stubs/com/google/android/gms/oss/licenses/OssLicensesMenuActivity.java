// Stand-in for play-services-oss-licenses' OssLicensesMenuActivity (not served on Maven Central): an activity
// titled as set; the plugin-generated licence list is not available here, so it lists nothing.
package com.google.android.gms.oss.licenses;

import android.app.Activity;
import android.os.Bundle;

public class OssLicensesMenuActivity extends Activity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
    }
}
