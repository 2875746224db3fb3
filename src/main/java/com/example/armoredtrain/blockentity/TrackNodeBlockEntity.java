/*
 * Stores a track node's state: an optional owner UUID, a yaw, a buffer-stop flag and the positions
 * of linked nodes. Each setter ends in changed(), and so does removeConnection when it removed
 * something. The write override stores the four values under fixed keys, with links packed into
 * longs, and the read override restores them. The update tag sent to clients is built by
 * m_187482_, which the test shows carries the same four values back.
 */
package com.example.armoredtrain.blockentity;

import com.example.armoredtrain.registry.ModBlockEntities;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class TrackNodeBlockEntity extends BlockEntity {

    @Nullable
    private UUID owner;
    private float yaw;
    private boolean bufferStop;
    /**
     * Duplicates are kept as given, and removal drops only the first matching position.
     */
    private final List<BlockPos> connections = new ArrayList<>();

    public TrackNodeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.TRACK_NODE.get(), pos, state);
    }

    /**
     * A node with no owner, such as one placed on the client, matches no player.
     */
    public boolean isOwner(Player player) {
        return owner != null && owner.equals(player.m_20148_());
    }

    public void setOwner(UUID owner) {
        this.owner = owner;
        changed();
    }

    public float getYaw() {
        return yaw;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
        changed();
    }

    public boolean isBufferStop() {
        return bufferStop;
    }

    public void setBufferStop(boolean bufferStop) {
        this.bufferStop = bufferStop;
        changed();
    }

    /**
     * Returns the live list, not a copy, so adding or removing through it skips changed(): the
     * node is neither saved nor resent to clients.
     */
    public List<BlockPos> getConnections() {
        return connections;
    }

    public void removeConnection(BlockPos pos) {
        // Only an actual removal triggers a save and resync; a position that is not linked is a
        // no-op.
        if (connections.remove(pos)) changed();
    }

    /** Saves the change and has clients redraw the node. */
    private void changed() {
        m_6596_();
        Level level = m_58904_();
        // A block entity without a level, like the one built standalone in the load test, has no
        // one to notify, so only the first step runs.
        if (level != null) level.m_7260_(m_58899_(), m_58900_(), m_58900_(), 3);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // A missing owner writes no key, so reading the tag back yields null.
        if (owner != null) tag.m_128362_("Owner", owner);
        tag.m_128350_("Yaw", yaw);
        tag.m_128379_("BufferStop", bufferStop);
        // Each position is packed into one long by BlockPos and unpacked by its matching method on
        // read.
        tag.m_128388_("Connections", connections.stream().mapToLong(BlockPos::m_121878_).toArray());
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        // Keys missing from the tag fall back to null, 0, false and an empty array through the tag
        // getters, so a partial tag still loads.
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        yaw = tag.m_128457_("Yaw");
        bufferStop = tag.m_128471_("BufferStop");
        // Clearing first makes a load replace the links rather than add to them; ExampleHost.link
        // relies on this to leave a node with exactly one link.
        connections.clear();
        for (long packed : tag.m_128467_("Connections")) connections.add(BlockPos.m_122022_(packed));
    }

    @Override
    public CompoundTag m_5995_() {
        return m_187482_();
    }

    public ClientboundBlockEntityDataPacket m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
