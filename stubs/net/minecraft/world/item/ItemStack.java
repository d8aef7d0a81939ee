// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** An item and a count; stand-in stacks carry no components. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    /** Empty stack as an empty map, else its id and count. */
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(
            stack -> stack.isEmpty() ? Map.of() : Map.of("id", stack.item.getId(), "count", stack.count),
            data -> {
                Map<?, ?> map = (Map<?, ?>) data;
                if (map.isEmpty()) return EMPTY;
                return new ItemStack(Items.byId((String) map.get("id")), ((Number) map.get("count")).intValue());
            });

    /** A varint count, 0 for the empty stack, then the item id. */
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = new StreamCodec<>() {
        @Override
        public ItemStack decode(RegistryFriendlyByteBuf buf) {
            int count = buf.readVarInt();
            return count <= 0 ? EMPTY : new ItemStack(Items.byId(buf.readUtf()), count);
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, ItemStack stack) {
            buf.writeVarInt(stack.isEmpty() ? 0 : stack.count);
            // The id is written as a string with no components, while Minecraft writes the
            // registry holder and a component patch.
            if (!stack.isEmpty()) buf.writeUtf(stack.item.getId());
        }
    };

    private final Item item;
    private int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem();
    }

    /** The item, or null for an empty stack. */
    public Item getItem() {
        // Minecraft gives Items.AIR here rather than null.
        return isEmpty() ? null : item;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean is(Item item) {
        return getItem() == item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void shrink(int amount) {
        count -= amount;
    }

    public ItemStack copy() {
        return isEmpty() ? EMPTY : new ItemStack(item, count);
    }

    public UseAnim getUseAnimation() {
        return item.getUseAnimation(this);
    }

    public int getUseDuration(LivingEntity entity) {
        return item.getUseDuration(this, entity);
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return item.use(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) {
        return item.finishUsingItem(this, level, entity);
    }

    @Override
    public String toString() {
        return isEmpty() ? "empty" : count + " " + item;
    }
}
