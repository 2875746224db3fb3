// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final List<Entity> passengers = new ArrayList<>();
    private Vec3 position = Vec3.f_82478_;
    private float yRot;
    private boolean removed, shiftKeyDown;
    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public Vec3 m_20182_() { return position; }
    public float m_146908_() { return yRot; }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { position = new Vec3(x, y, z); this.yRot = yRot; }
    /**
     * Ignores the motion, unlike Minecraft, which stores it as the entity's velocity.
     */
    public void m_20256_(Vec3 motion) {}
    public double m_20275_(double x, double y, double z) { return position.m_82546_(new Vec3(x, y, z)).m_82556_(); }
    public boolean m_6084_() { return !removed; }
    public void m_146870_() { removed = true; }
    public boolean m_20160_() { return !passengers.isEmpty(); }
    /**
     * Only adds to the passenger list here; Minecraft also checks the ride and records the
     * vehicle.
     */
    public boolean m_20329_(Entity vehicle) { return vehicle.passengers.add(this); }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    public Component m_5446_() { return Component.m_237115_(type.descriptionId); }
    public InteractionResult m_6096_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    public boolean m_6087_() { return false; }
    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);
}
