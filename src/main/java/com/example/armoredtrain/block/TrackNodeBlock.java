package com.example.armoredtrain.block;

import com.example.armoredtrain.blockentity.TrackNodeBlockEntity;
import com.example.armoredtrain.entity.AbstractTrainCarEntity;
import com.example.armoredtrain.registry.ModItems;

import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A low track node placed on the ground. Connected nodes form the track segments drawn by
 * {@link com.example.armoredtrain.client.renderer.TrackNodeRenderer}; a car selected with the
 * wrench can be moved onto a node.
 * <p>Shift-click a node with an empty hand to remove it; a plain empty-hand click toggles a
 * buffer stop.
 */
public class TrackNodeBlock extends Block implements EntityBlock {

    /** Low, slab-like shape. */
    private static final VoxelShape SHAPE = Block.m_49796_(2.0, 0.0, 2.0, 14.0, 4.0, 14.0);

    public TrackNodeBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    // ---- Breaking: owner and creative players break instantly ------------------------

    @Override
    public float m_5880_(BlockState state, Player player, BlockGetter level, BlockPos pos) {
        // Only a player who is neither creative nor the owner gets normal break progress. Everyone
        // else gets 1.0.
        if (!player.m_150110_().f_35937_ && !isOwner(level, pos, player)) {
            return super.m_5880_(state, player, level, pos);
        }
        return 1.0F; // full progress in one tick
    }

    private static boolean isOwner(BlockGetter level, BlockPos pos, Player player) {
        // This is false when no TrackNodeBlockEntity is at pos, so a missing block entity never
        // grants the owner speed.
        return level.m_7702_(pos) instanceof TrackNodeBlockEntity node && node.isOwner(player);
    }

    // ---- Block entity ----------------------------------------------------------------

    @Nullable
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new TrackNodeBlockEntity(pos, state);
    }

    /** Snap the freshly placed node's yaw to 22.5° steps; tag the placer as owner. */
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state,
                        @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        // A null placer leaves the node at its default yaw and with no owner. Client-side
        // placement also stops here, so yaw and owner are only set on the server.
        if (level.f_46443_ || placer == null) return;
        if (level.m_7702_(pos) instanceof TrackNodeBlockEntity node) {
            node.setYaw(snapYaw(placer.m_146908_()));
            // A living placer that is not a player still sets the yaw, but the node gets no owner.
            if (placer instanceof Player player) node.setOwner(player.m_20148_());
        }
    }

    /** When a node is removed, unlink it from every connected node. */
    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Unlinking only happens when the block is replaced by a different block, and only on the
        // server. A state change that keeps this block keeps its links.
        if (!state.m_60713_(newState.m_60734_()) && !level.f_46443_
                && level.m_7702_(pos) instanceof TrackNodeBlockEntity node) {
            // The loop runs over a copy, so it does not rely on the connection list staying
            // unchanged while partners are unlinked.
            for (BlockPos partner : new ArrayList<>(node.getConnections())) {
                // A partner position that no longer holds a track node is skipped.
                if (level.m_7702_(partner) instanceof TrackNodeBlockEntity other) {
                    other.removeConnection(pos);
                }
            }
        }
        // super runs last, so the block entity is still readable while its partners are unlinked.
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    // ---- Interaction -----------------------------------------------------------------

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
                                     Player player, InteractionHand hand, BlockHitResult hit) {
        if (!(level.m_7702_(pos) instanceof TrackNodeBlockEntity node)) {
            return InteractionResult.PASS;
        }

        ItemStack held = player.m_21120_(hand);

        // Wrench: relocate the selected car onto the node.
        if (held.m_150930_(ModItems.WRENCH.get())) {
            // The client only reports success. The move itself happens on the server.
            if (level.f_46443_) return InteractionResult.SUCCESS;
            moveSelectedCar(level, player, held, pos);
            return InteractionResult.CONSUME;
        }

        // Any other held item passes, so removing a node and toggling a buffer stop both need an
        // empty hand.
        if (!held.m_41619_()) return InteractionResult.PASS;

        // Shift + empty hand → remove the node (and its rail links).
        if (player.m_36341_()) {
            if (level.f_46443_) return InteractionResult.SUCCESS;

            // Only the owner can dismantle the node (creative bypasses).
            if (!node.isOwner(player) && !player.m_150110_().f_35937_) {
                player.m_5661_(Component.m_237115_("message.armoredtrain.track.not_owner"), true);
                return InteractionResult.CONSUME;
            }

            // Partners are unlinked before the block is destroyed, while this node's connection
            // list can still be read.
            for (BlockPos partner : new ArrayList<>(node.getConnections())) {
                if (level.m_7702_(partner) instanceof TrackNodeBlockEntity other) {
                    other.removeConnection(pos);
                }
            }
            level.m_46961_(pos, false);
            // Only non-creative players get the node item back.
            if (!player.m_150110_().f_35937_) {
                m_49840_(level, pos, new ItemStack(m_5456_()));
            }
            return InteractionResult.CONSUME;
        }

        // Plain empty-hand click → toggle a buffer stop here.
        if (level.f_46443_) return InteractionResult.SUCCESS;
        node.setBufferStop(!node.isBufferStop());
        player.m_5661_(Component.m_237115_(
                node.isBufferStop() ? "message.armoredtrain.buffer.on" : "message.armoredtrain.buffer.off"), true);
        return InteractionResult.CONSUME;
    }

    /** Move the car pointed to by {@code wrench}'s {@code WrenchCar} tag onto {@code pos}. */
    private void moveSelectedCar(Level level, Player player, ItemStack wrench, BlockPos pos) {
        CompoundTag tag = wrench.m_41783_();
        if (tag == null || !tag.m_128403_("WrenchCar")) {
            player.m_5661_(Component.m_237115_("message.armoredtrain.wrench.need_select"), true);
            return;
        }
        // Need server level access to resolve the entity by UUID.
        if (!(level instanceof ServerLevel serverLevel)
                || !(serverLevel.m_8791_(tag.m_128342_("WrenchCar")) instanceof AbstractTrainCarEntity car)
                || !car.m_6084_()) {
            // Also reached on a client level, for an unknown UUID, for an entity that is not a
            // car, or for a car that fails m_6084_.
            player.m_5661_(Component.m_237115_("message.armoredtrain.wrench.not_found"), true);
            return;
        }
        if (car.m_20160_()) {
            player.m_5661_(Component.m_237115_("message.armoredtrain.wrench.occupied"), true);
            return;
        }
        // Refuse moves of more than 20 blocks.
        if (car.m_20275_(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5) > 400) {
            // The check compares squared distance to the node centre against 400 (20²). A car 20
            // blocks away gives 400 and moves; one 20.1 blocks away gives 404.01 and is refused.
            player.m_5661_(Component.m_237115_("message.armoredtrain.wrench.too_far"), true);
            return;
        }
        // On failure the selection is kept, so the same car can be tried on another node.
        if (!car.relocateOntoTrack(pos)) {
            player.m_5661_(Component.m_237115_("message.armoredtrain.rail.not_open"), true);
            return;
        }
        // The selection is cleared only after a successful move.
        tag.m_128473_("WrenchCar");
        level.m_5594_(null, pos, SoundEvents.f_11671_, SoundSource.BLOCKS, 0.7F, 1.4F);
        player.m_5661_(Component.m_237110_("message.armoredtrain.wrench.moved", car.m_5446_()), true);
    }

    /** Snap a yaw to the nearest 22.5° step. */
    private static float snapYaw(float yaw) {
        // Yaw 100 gives 4.44 steps, which rounds to 4, so 90. A tie such as -11.25 (-0.5 steps)
        // rounds up to 0. The result is not wrapped: 350 snaps to 360.
        return Math.round(yaw / 22.5F) * 22.5F;
    }
}
