// Stand-in for firebase-config's ConfigUpdate (firebase-config is not served on Maven Central).
package com.google.firebase.remoteconfig;

/**
 * No getUpdatedKeys here, unlike Remote Config's ConfigUpdate.
 */
public abstract class ConfigUpdate {
}
