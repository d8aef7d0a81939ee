package garmevio.core.policy;

/** How an item can be quick-used. */
public enum UseKind {
    /** Held use that is started and later stopped. */
    CONTINUOUS,
    /** Single use on press. */
    INSTANT,
    /** The item cannot be quick-used. */
    UNSUPPORTED
}
