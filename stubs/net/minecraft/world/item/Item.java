// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private static final Map<String, Item> BY_ID = new HashMap<>();

    private final UseAnim useAnimation;
    private final int useDuration;
    private String id;

    public Item(UseAnim useAnimation, int useDuration) {
        this.useAnimation = useAnimation;
        this.useDuration = useDuration;
    }

    /** Registers {@code item} as {@code minecraft:<name>}. */
    static Item register(String name, Item item) {
        item.id = "minecraft:" + name;
        BY_ID.put(item.id, item);
        return item;
    }

    /** The registered item for an id such as {@code minecraft:potion}, or null. */
    public static Item byId(String id) {
        return BY_ID.get(id);
    }

    public String getId() {
        return id;
    }

    public UseAnim getUseAnimation(ItemStack stack) {
        return useAnimation;
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return useDuration;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (useAnimation == UseAnim.NONE || (useAnimation == UseAnim.EAT && !player.canEat(false))) {
            return InteractionResultHolder.pass(stack);
        }
        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        if (useAnimation == UseAnim.EAT && entity instanceof Player player) {
            player.getFoodData().eat(2);
            if (!player.getAbilities().instabuild) stack.shrink(1);
        }
        return stack;
    }

    @Override
    public String toString() {
        return id;
    }
}
