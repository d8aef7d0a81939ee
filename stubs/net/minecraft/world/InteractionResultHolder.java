// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world;

public final class InteractionResultHolder<T> {
    private final T object;

    private InteractionResultHolder(T object) {
        this.object = object;
    }

    /**
     * Keeps no result, unlike Minecraft; consume equals pass.
     */
    public static <T> InteractionResultHolder<T> consume(T object) {
        return new InteractionResultHolder<>(object);
    }

    public static <T> InteractionResultHolder<T> pass(T object) {
        return new InteractionResultHolder<>(object);
    }

    public T getObject() {
        return object;
    }
}
