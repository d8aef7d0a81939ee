package garmevio.core.policy;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered policy chain: the first policy returning a non-null kind wins,
 * otherwise the item is unsupported.
 */
public final class PolicyRegistry<I> {
    /**
     * Registration order is priority order; duplicates are kept.
     */
    private final List<QuickUsePolicy<I>> policies = new ArrayList<>();

    public void register(QuickUsePolicy<I> policy) {
        policies.add(policy);
    }

    public UseKind classify(I item) {
        for (QuickUsePolicy<I> policy : policies) {
            UseKind kind = policy.classify(item);
            if (kind != null) return kind;
        }
        // An empty registry classifies every item as UNSUPPORTED.
        return UseKind.UNSUPPORTED;
    }
}
