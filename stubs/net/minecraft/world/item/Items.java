// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public final class Items {
    private static final Map<String, Item> BY_ID = new HashMap<>();

    public static final Item MELON_SLICE = register("melon_slice", new Item(UseAnim.EAT, 32));
    public static final Item POTION = register("potion", new PotionItem());
    public static final Item GLASS_BOTTLE = register("glass_bottle", new Item(UseAnim.NONE, 0));
    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(UseAnim.NONE, 0));
    public static final Item ENDER_PEARL = register("ender_pearl", new EnderpearlItem());
    public static final Item SNOWBALL = register("snowball", new SnowballItem());

    private Items() {}

    /** Registers {@code item} as {@code minecraft:<name>}. */
    private static Item register(String name, Item item) {
        item.id = "minecraft:" + name;
        BY_ID.put(item.id, item);
        return item;
    }

    /** The registered item for an id such as {@code minecraft:potion}, or null. */
    public static Item byId(String id) {
        return BY_ID.get(id);
    }
}
