// Stand-in for Forge.
package net.minecraftforge.fml.javafmlmod;

import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

/**
 * post sends every event to every listener, whatever its type, unlike Forge.
 */
public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final List<Consumer<Event>> listeners = new ArrayList<>();
    private final IEventBus modEventBus = new IEventBus() {
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> listener) { listeners.add((Consumer<Event>) listener); }
        public boolean post(Event event) { listeners.forEach(l -> l.accept(event)); return false; }
    };
    public static FMLJavaModLoadingContext get() { return INSTANCE; }
    public IEventBus getModEventBus() { return modEventBus; }
}
