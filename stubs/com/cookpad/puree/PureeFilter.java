// Stand-in for com.cookpad.puree:puree's PureeFilter (not served on Maven Central): rewrites a log before it
// is buffered; null drops it.
package com.cookpad.puree;

import org.json.JSONObject;

public interface PureeFilter {
    JSONObject apply(JSONObject jsonLog);
}
