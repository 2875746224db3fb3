/*
 * Declares the track node's block entity type in a deferred register that the mod constructor
 * attaches to the bus. The type is built in a supplier, so ModBlocks.TRACK_NODE.get() is called
 * only when the registry runs it, after the block exists.
 */
package com.example.armoredtrain.registry;

import com.example.armoredtrain.ArmoredTrainMod;
import com.example.armoredtrain.blockentity.TrackNodeBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ArmoredTrainMod.MODID);

    public static final RegistryObject<BlockEntityType<TrackNodeBlockEntity>> TRACK_NODE = BLOCK_ENTITIES.register("track_node",
            () -> BlockEntityType.Builder.m_155273_(TrackNodeBlockEntity::new, ModBlocks.TRACK_NODE.get()).m_58966_(null));
}
