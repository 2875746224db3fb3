// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.world.level.block.Block;

/**
 * Properties ignores the stack size.
 */
public class Item {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    public Item(Item.Properties properties) {}

    public static class Properties {
        public Properties m_41487_(int maxStackSize) { return this; }
    }
}
