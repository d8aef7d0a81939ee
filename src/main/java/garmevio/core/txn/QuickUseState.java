package garmevio.core.txn;

/** States of a quick-use transaction. */
public enum QuickUseState {
    /**
     * Only IDLE accepts begin; FINISHED and CANCELLED are never left.
     */
    IDLE,
    PREPARING,
    USING,
    RESTORING,
    FINISHED,
    CANCELLED
}
