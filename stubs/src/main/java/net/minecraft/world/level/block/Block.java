// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * m_49796_ ignores its bounds, and m_49840_ only records the stack rather than spawning it.
 */
public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);
    public Block(BlockBehaviour.Properties properties) { super(properties); }
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(); }
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) { level.poppedItems.add(stack); }
    public final BlockState m_49966_() { return defaultState; }
    public Item m_5456_() { return Item.BY_BLOCK.get(this); }
    public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
}
