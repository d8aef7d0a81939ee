/*
 * Declares one player data attachment holding QuickBindings, created empty by its no-argument
 * constructor, saved with its codec and carried across death, and registered through a deferred
 * register that must be attached to the mod bus.
 */
package garmevio.neoforge;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import garmevio.binding.QuickBindings;

public final class QCAttachments {

    private static final DeferredRegister<AttachmentType<?>> TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "garmevio");

    // copyOnDeath: the bindings must survive player death.
    public static final Supplier<AttachmentType<QuickBindings>> QUICK_BINDINGS = TYPES.register(
            "quick_bindings",
            () -> AttachmentType.builder(QuickBindings::new)
                    .serialize(QuickBindings.CODEC)
                    .copyOnDeath()
                    .build());

    private QCAttachments() {
    }

    public static void register(IEventBus modBus) {
        // Called from the mod constructor before common init, so the attachment type exists by the
        // time any bindings are read.
        TYPES.register(modBus);
    }
}
