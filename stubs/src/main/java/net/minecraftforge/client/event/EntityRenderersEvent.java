// Stand-in for Forge.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraftforge.eventbus.api.Event;

/**
 * createRenderer builds a renderer with an empty context and fails with a null provider if none
 * was registered.
 */
public abstract class EntityRenderersEvent extends Event {
    public static class RegisterRenderers extends EntityRenderersEvent {
        private final Map<Object, Object> providers = new HashMap<>();
        public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> p) { providers.put(type, p); }
        public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> p) { providers.put(type, p); }

        @SuppressWarnings("unchecked")
        public <T extends BlockEntity> BlockEntityRenderer<T> createRenderer(BlockEntityType<T> type) {
            return ((BlockEntityRendererProvider<T>) providers.get(type)).m_173570_(new BlockEntityRendererProvider.Context());
        }
    }
}
