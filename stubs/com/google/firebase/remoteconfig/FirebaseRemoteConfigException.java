// Stand-in for firebase-config's FirebaseRemoteConfigException (firebase-config is not served on Maven Central).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

/**
 * No getCode here, unlike Remote Config's exception.
 */
public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String detailMessage) {
        super(detailMessage);
    }
}
