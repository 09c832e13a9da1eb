// Stand-in for firebase-config's ConfigUpdateListener (firebase-config is not served on Maven Central).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
