// Stand-in for com.cookpad.puree:puree's PureeConfiguration (not served on Maven Central): the serializer,
// the executor the outputs flush on, and the outputs registered per log class.
package com.cookpad.puree;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

public class PureeConfiguration {
    final PureeSerializer serializer;
    final ScheduledExecutorService executor;
    private final Map<Class<?>, List<PureeBufferedOutput>> outputs;

    PureeConfiguration(PureeSerializer serializer, ScheduledExecutorService executor,
                       Map<Class<?>, List<PureeBufferedOutput>> outputs) {
        this.serializer = serializer;
        this.executor = executor;
        this.outputs = outputs;
    }

    List<PureeBufferedOutput> outputsFor(Class<?> logClass) {
        List<PureeBufferedOutput> list = outputs.get(logClass);
        return list != null ? list : new ArrayList<>();
    }

    public static class Builder {
        private PureeSerializer serializer;
        private ScheduledExecutorService executor;
        private final Map<Class<?>, List<PureeBufferedOutput>> outputs = new HashMap<>();

        /**
         * The context is ignored in this stub, so logs are buffered only in memory; Puree itself
         * keeps buffered logs in SQLite storage it opens with this context.
         */
        public Builder(Context context) {
        }

        public Builder pureeSerializer(PureeSerializer serializer) {
            this.serializer = serializer;
            return this;
        }

        public Builder executor(ScheduledExecutorService executor) {
            this.executor = executor;
            return this;
        }

        public Builder register(Class<?> logClass, PureeBufferedOutput output) {
            List<PureeBufferedOutput> list = outputs.get(logClass);
            if (list == null) outputs.put(logClass, list = new ArrayList<>());
            list.add(output);
            return this;
        }

        public PureeConfiguration build() {
            return new PureeConfiguration(serializer, executor, outputs);
        }
    }
}
