// Stand-in for com.google.firebase:firebase-config's FirebaseRemoteConfig (not served on Maven Central).
// No Remote Config backend here: the values come from the system properties `note.remoteConfig.<key>` (e.g.
// `tools/start.sh -o -Dnote.remoteConfig.is_maintenance=true`), read when fetchAndActivate completes; a key
// without one has Remote Config's static default ("", false, 0).
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String PROPERTY_PREFIX = "note.remoteConfig.";
    private static FirebaseRemoteConfig instance;
    private final List<ConfigUpdateListener> listeners = new ArrayList<>();
    private final Map<String, String> activated = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        // Never called here; Remote Config calls onUpdate as the backend changes.
        listeners.add(listener);
    }

    /** Fetches the set values and activates them; true when they differ from the ones active before. */
    public synchronized Task<Boolean> fetchAndActivate() {
        Map<String, String> fetched = new HashMap<>();
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith(PROPERTY_PREFIX)) fetched.put(name.substring(PROPERTY_PREFIX.length()), System.getProperty(name));
        }
        boolean changed = !fetched.equals(activated);
        activated.clear();
        activated.putAll(fetched);
        // Already complete; Remote Config's task waits on the network.
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }

    /** As Remote Config reads booleans: "true", "1", "yes", "y", "on" (any case) are true. */
    public boolean getBoolean(String key) {
        return getString(key).trim().toLowerCase().matches("true|1|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
