/*
 * Entry point of the mod. The constructor attaches the four deferred registers, for blocks, items,
 * block entity types and entity types, to the mod event bus. It also adds a listener that runs
 * when renderers are registered: it binds the track node renderer to the node's block entity type
 * and an empty renderer to the flat car. The static id helper builds a location in the mod's
 * namespace; ModEntities uses it to name the flat car's type.
 */
package com.example.armoredtrain;

import com.example.armoredtrain.client.renderer.TrackNodeRenderer;
import com.example.armoredtrain.registry.ModBlockEntities;
import com.example.armoredtrain.registry.ModBlocks;
import com.example.armoredtrain.registry.ModEntities;
import com.example.armoredtrain.registry.ModItems;

import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(ArmoredTrainMod.MODID)
public class ArmoredTrainMod {

    public static final String MODID = "armoredtrain";

    public ArmoredTrainMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModBlocks.BLOCKS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);
        ModEntities.ENTITIES.register(modBus);
        modBus.addListener(ArmoredTrainMod::registerRenderers);
    }

    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(ModBlockEntities.TRACK_NODE.get(), TrackNodeRenderer::new);
        // The car has no art; the game needs a renderer for each entity type.
        event.registerEntityRenderer(ModEntities.FLAT_CAR.get(), NoopRenderer::new);
    }

    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }
}
