// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();
    public void m_128362_(String key, UUID value) { tags.put(key, value); }
    public boolean m_128403_(String key) { return tags.get(key) instanceof UUID; }
    public UUID m_128342_(String key) { return (UUID) tags.get(key); }
    public void m_128350_(String key, float value) { tags.put(key, value); }
    /**
     * A number of another type reads as 0 here; Minecraft's converts any numeric tag.
     */
    public float m_128457_(String key) { return tags.get(key) instanceof Float f ? f : 0; }
    public void m_128379_(String key, boolean value) { tags.put(key, value); }
    public boolean m_128471_(String key) { return tags.get(key) instanceof Boolean b && b; }
    public void m_128388_(String key, long[] value) { tags.put(key, value); }
    public long[] m_128467_(String key) { return tags.get(key) instanceof long[] a ? a : new long[0]; }
    public void m_128473_(String key) { tags.remove(key); }
}
