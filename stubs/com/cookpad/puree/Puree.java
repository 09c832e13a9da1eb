// Stand-in for com.cookpad.puree:puree's Puree (not served on Maven Central): serializes each log with the
// configured serializer and hands it to the outputs registered for its class.
package com.cookpad.puree;

import org.json.JSONException;
import org.json.JSONObject;

public class Puree {
    private static PureeConfiguration configuration;

    public static synchronized void initialize(PureeConfiguration conf) {
        configuration = conf;
    }

    public static void send(Object log) {
        PureeConfiguration conf = configuration;
        if (conf == null) throw new IllegalStateException("Puree is not initialized");
        JSONObject json;
        try {
            json = new JSONObject(conf.serializer.serialize(log));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        for (PureeBufferedOutput output : conf.outputsFor(log.getClass())) {
            output.receive(json, conf.executor);
        }
    }
}
