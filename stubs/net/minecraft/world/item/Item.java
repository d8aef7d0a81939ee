// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    private final UseAnim useAnimation;
    private final int useDuration;
    String id;

    public Item(UseAnim useAnimation, int useDuration) {
        this.useAnimation = useAnimation;
        this.useDuration = useDuration;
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
            // Nutrition is fixed at 2, unlike Minecraft, which takes it from the item's food
            // properties.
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
