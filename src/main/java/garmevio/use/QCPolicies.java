package garmevio.use;

import net.minecraft.world.item.EnderpearlItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.item.UseAnim;

import garmevio.core.policy.PolicyRegistry;
import garmevio.core.policy.QuickUsePolicy;
import garmevio.core.policy.UseKind;

/** The QC policy registry with the built-in classification rules. */
public final class QCPolicies {

    /**
     * Rule order matters: the built-ins below are added in the static block, before any caller can
     * reach register().
     */
    private static final PolicyRegistry<ItemStack> REGISTRY = new PolicyRegistry<>();

    static {
        // Rule 1 — instant items: projectiles and ender pearls. Registered before Rule 2 so an
        // instant item that also has a use animation is still classified INSTANT.
        REGISTRY.register(stack -> {
            Item item = stack.getItem();
            boolean instant = item instanceof ProjectileItem || item instanceof EnderpearlItem;
            // Returning null leaves the stack to the next rule.
            return instant ? UseKind.INSTANT : null;
        });

        // Rule 2 — continuous-use items (anything with a use animation: eating, drinking,
        // blocking, charging).
        REGISTRY.register(stack ->
                stack.getUseAnimation() != UseAnim.NONE ? UseKind.CONTINUOUS : null);
    }

    private QCPolicies() {}

    /** Classify {@code stack} as a QC {@link UseKind}. */
    public static UseKind classify(ItemStack stack) {
        // request() refuses an UNSUPPORTED result with an action-bar message and mutates nothing.
        return REGISTRY.classify(stack);
    }

    /** Register an additional rule (third-party extension seam). */
    public static void register(QuickUsePolicy<ItemStack> policy) {
        // Rules added here always come after the two built-in rules, because the static
        // initializer runs before this method can be called.
        REGISTRY.register(policy);
    }
}
