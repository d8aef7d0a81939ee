// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private record Cooldown(int start, int end) {}

    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, new Cooldown(tickCount, tickCount + ticks));
    }

    /** The share of the cooldown still to run, 1 when it starts and 0 when there is none. */
    public float getCooldownPercent(Item item, float partialTick) {
        Cooldown c = cooldowns.get(item);
        if (c == null) return 0f;
        return Math.max(0f, (c.end() - (tickCount + partialTick)) / (c.end() - c.start()));
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(c -> c.end() <= tickCount);
    }
}
