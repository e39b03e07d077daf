// Stand-in for Firebase Performance's Trace (not served here): start and stop do nothing.
package com.google.firebase.perf.metrics;

public final class Trace {
    public final String name;

    public Trace(String name) {
        this.name = name;
    }

    public void start() {
    }

    public void stop() {
    }
}
