// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Type is null; chat messages are only collected.
 */
public class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();
    public final List<Component> messages = new ArrayList<>();
    public Player(Level level) { super(null, level); }
    public Abilities m_150110_() { return abilities; }
    public boolean m_36341_() { return m_6144_(); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }
}
