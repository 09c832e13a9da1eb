// Stand-in for com.cookpad.puree:puree's PureeSerializer (not served on Maven Central): a log to JSON text.
package com.cookpad.puree;

public interface PureeSerializer {
    String serialize(Object object);
}
