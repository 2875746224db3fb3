// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final Map<UUID, Entity> entities = new HashMap<>();
    public ServerLevel() { super(false); }
    public boolean m_7967_(Entity entity) { return entities.put(entity.m_20148_(), entity) == null; }
    /**
     * Removed entities can still be found here; Minecraft drops them from lookup.
     */
    public Entity m_8791_(UUID uuid) { return entities.get(uuid); }
}
