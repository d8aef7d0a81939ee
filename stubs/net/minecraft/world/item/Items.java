// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.item;

public final class Items {
    public static final Item MELON_SLICE = Item.register("melon_slice", new Item(UseAnim.EAT, 32));
    public static final Item POTION = Item.register("potion", new PotionItem());
    public static final Item GLASS_BOTTLE = Item.register("glass_bottle", new Item(UseAnim.NONE, 0));
    public static final Item IRON_PICKAXE = Item.register("iron_pickaxe", new Item(UseAnim.NONE, 0));
    public static final Item ENDER_PEARL = Item.register("ender_pearl", new EnderpearlItem());
    public static final Item SNOWBALL = Item.register("snowball", new SnowballItem());

    private Items() {}
}
