// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.function.Supplier;

/**
 * get builds lazily; Forge throws before registration.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final Supplier<? extends T> factory;
    private T value;
    RegistryObject(Supplier<? extends T> factory) { this.factory = factory; }
    public T get() { return value == null ? value = factory.get() : value; }
}
