// Stand-in for Minecraft.
package net.minecraft.resources;

public class ResourceLocation {
    private final String namespace, path;
    /**
     * Does no character check, unlike Minecraft's, which throws on invalid names.
     */
    public ResourceLocation(String namespace, String path) { this.namespace = namespace; this.path = path; }
    public String toString() { return namespace + ":" + path; }
}
