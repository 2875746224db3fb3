// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Type is ignored; m_6596_, m_142466_ and m_183515_ do nothing, and m_5995_ returns an empty tag.
 */
public abstract class BlockEntity {
    private final BlockPos pos;
    private final BlockState state;
    private Level level;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.pos = pos; this.state = state; }
    public Level m_58904_() { return level; }
    public void m_142339_(Level level) { this.level = level; }
    public BlockPos m_58899_() { return pos; }
    public BlockState m_58900_() { return state; }
    public void m_6596_() {}
    public void m_142466_(CompoundTag tag) {}
    protected void m_183515_(CompoundTag tag) {}
    public final CompoundTag m_187482_() { CompoundTag tag = new CompoundTag(); m_183515_(tag); return tag; }
    public CompoundTag m_5995_() { return new CompoundTag(); }
}
