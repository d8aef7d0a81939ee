// Stand-in for Architectury (not served here): only what garmevio calls.
package dev.architectury.event;

public final class EventResult {
    private static final EventResult PASS = new EventResult();

    private EventResult() {}

    public static EventResult pass() {
        return PASS;
    }
}
