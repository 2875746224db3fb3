/*
 * Base for train cars, which keep no data of their own. A click with the wrench writes the car's
 * UUID into the wrench stack's tag under WrenchCar, and only on the server. relocateOntoTrack is
 * the other half of that flow. Given a node position, it moves the car to a spot derived from that
 * position, turns it to the node's yaw and clears its motion, but only when the node has at least
 * one link.
 */
package com.example.armoredtrain.entity;

import com.example.armoredtrain.blockentity.TrackNodeBlockEntity;
import com.example.armoredtrain.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractTrainCarEntity extends Entity {

    protected AbstractTrainCarEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    /** False when pos holds no linked node. */
    public boolean relocateOntoTrack(BlockPos pos) {
        // The pattern match also fails when the block entity is missing or of another type, with
        // the same result as an unlinked node.
        if (!(m_9236_().m_7702_(pos) instanceof TrackNodeBlockEntity node) || node.getConnections().isEmpty()) {
            return false;
        }
        // The target depends on pos alone; in the test, node (0, 64, 8) puts the car at z 8.5.
        Vec3 target = Vec3.m_82539_(pos);
        m_7678_(target.f_82479_, target.f_82480_, target.f_82481_, node.getYaw(), 0.0F);
        m_20256_(Vec3.f_82478_);
        return true;
    }

    @Override
    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        ItemStack held = player.m_21120_(hand);
        if (!held.m_150930_(ModItems.WRENCH.get())) return InteractionResult.PASS;
        // The client reports success without touching the stack, so only the server writes the
        // selection.
        if (m_9236_().f_46443_) return InteractionResult.SUCCESS;
        // Replaces any earlier selection; the selection lives in this wrench stack's tag.
        held.m_41784_().m_128362_("WrenchCar", m_20148_());
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean m_6087_() {
        return true;
    }

    // A car has no data of its own to sync or save.
    @Override
    protected void m_8097_() { }

    @Override
    protected void m_7378_(CompoundTag tag) { }

    @Override
    protected void m_7380_(CompoundTag tag) { }
}
