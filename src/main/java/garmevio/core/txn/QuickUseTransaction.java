package garmevio.core.txn;

/**
 * Small deterministic state machine for one quick use, kept independent from
 * Minecraft types. Illegal transitions throw {@link IllegalStateException}.
 */
public final class QuickUseTransaction {
    /**
     * Each instance serves one use; no transition leaves a terminal state, so a new use needs a
     * new instance.
     */
    private QuickUseState state = QuickUseState.IDLE;

    public QuickUseState state() {
        return state;
    }

    /**
     * Legal only once, from IDLE.
     */
    public void begin() {
        expect(QuickUseState.IDLE);
        state = QuickUseState.PREPARING;
    }

    /** Marks the prepared use as started. */
    public void confirmUsing() {
        expect(QuickUseState.PREPARING);
        state = QuickUseState.USING;
    }

    /** Moves to restoring from preparing or using; returns false in any other state. */
    public boolean requestRestore() {
        // Returns false instead of throwing, so a repeated or late restore request does nothing.
        if (state != QuickUseState.PREPARING && state != QuickUseState.USING) return false;
        state = QuickUseState.RESTORING;
        return true;
    }

    /** Ends the restore as finished on success, otherwise as cancelled. */
    public void settle(boolean success) {
        expect(QuickUseState.RESTORING);
        // The only path to FINISHED or CANCELLED; it requires a prior requestRestore.
        state = success ? QuickUseState.FINISHED : QuickUseState.CANCELLED;
    }

    public boolean isTerminal() {
        return state == QuickUseState.FINISHED || state == QuickUseState.CANCELLED;
    }

    private void expect(QuickUseState required) {
        if (state != required) {
            throw new IllegalStateException("illegal quick-use transition from " + state + ", expected " + required);
        }
    }
}
