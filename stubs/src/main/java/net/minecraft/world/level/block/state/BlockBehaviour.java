// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.BlockHitResult;

/**
 * m_5880_ is just 1/hardness/30, so hardness 2 gives 1/60, ignoring the tool checks Minecraft
 * applies.
 */
public abstract class BlockBehaviour {
    private final float hardness;
    public BlockBehaviour(Properties properties) { hardness = properties.hardness; }
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) { return 1.0F / hardness / 30.0F; }
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        private float hardness;
        public static Properties m_284310_() { return new Properties(); }
        public Properties m_60978_(float strength) { hardness = strength; return this; }
        public Properties m_60955_() { return this; }
    }
}
