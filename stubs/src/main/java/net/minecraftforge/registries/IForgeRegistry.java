// Stand-in for Forge 47's IForgeRegistry.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {}
