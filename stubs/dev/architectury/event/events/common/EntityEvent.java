// Stand-in for Architectury (not served here): only what garmevio calls.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

public interface EntityEvent {
    /**
     * Always passes; Architectury returns the first non-pass listener result.
     */
    Event<LivingDeath> LIVING_DEATH = new Event<>(listeners -> (entity, source) -> {
        listeners.forEach(l -> l.die(entity, source));
        return EventResult.pass();
    });

    interface LivingDeath {
        EventResult die(LivingEntity entity, DamageSource source);
    }
}
