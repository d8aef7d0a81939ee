package garmevio.core.policy;

/**
 * Returning UNSUPPORTED ends the chain; only null defers to the next policy.
 */
@FunctionalInterface
public interface QuickUsePolicy<I> {
    /**
     * @return a supported behavior, or {@code null} to defer to another policy.
     */
    UseKind classify(I item);
}
