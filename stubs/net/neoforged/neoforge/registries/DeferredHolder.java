// Stand-in for NeoForge (not served here): only what garmevio calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

public final class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final String name;
    private final Supplier<? extends T> factory;
    private T value;

    DeferredHolder(String name, Supplier<? extends T> factory) {
        this.name = name;
        this.factory = factory;
    }

    /**
     * Calls the factory; NeoForge's holder looks the value up in the registry.
     */
    void bind() {
        value = factory.get();
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Trying to access unbound value: " + name);
        return value;
    }
}
