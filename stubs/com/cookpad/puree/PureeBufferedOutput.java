// Stand-in for com.cookpad.puree:puree's PureeBufferedOutput (not served on Maven Central): logs pass its
// filters into a buffer, which is flushed on the configured executor to emit(); what emit reports failed
// stays buffered for the next flush.
package com.cookpad.puree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PureeBufferedOutput {
    private final List<PureeFilter> filters = new ArrayList<>();
    private final List<JSONObject> buffer = new ArrayList<>();

    public PureeBufferedOutput withFilters(PureeFilter... filters) {
        this.filters.addAll(Arrays.asList(filters));
        return this;
    }

    void receive(JSONObject jsonLog, Executor executor) {
        JSONObject log = jsonLog;
        for (PureeFilter filter : filters) {
            log = filter.apply(log);
            if (log == null) return;
        }
        synchronized (buffer) {
            buffer.add(log);
        }
        // This flushes after every log; Puree's buffered output flushes on an interval instead.
        executor.execute(this::flush);
    }

    void flush() {
        final List<JSONObject> logs;
        synchronized (buffer) {
            if (buffer.isEmpty()) return;
            logs = new ArrayList<>(buffer);
            buffer.clear();
        }
        emit(new JSONArray(logs), new AsyncResult() {
            @Override
            public void success() {
            }

            @Override
            public void fail() {
                synchronized (buffer) {
                    buffer.addAll(0, logs);
                }
            }
        });
    }

    public abstract void emit(JSONArray jsonArray, AsyncResult result);

    public interface AsyncResult {
        void success();

        void fail();
    }
}
