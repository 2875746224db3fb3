// Stand-in for Minecraft: text reads as its key and arguments.
package net.minecraft.network.chat;

import java.util.Arrays;

public interface Component {
    String getString();
    static Component m_237115_(String key) { return () -> key; }
    static Component m_237110_(String key, Object... args) {
        return () -> key + Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toList();
    }
}
