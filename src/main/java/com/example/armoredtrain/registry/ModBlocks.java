/*
 * Declares the track node block in a deferred register that the mod constructor attaches to the
 * bus. The block is built lazily with the value 0.5, which is the divisor in the test's expected
 * break progress for a non-owner (1 / 0.5 / 30).
 */
package com.example.armoredtrain.registry;

import com.example.armoredtrain.ArmoredTrainMod;
import com.example.armoredtrain.block.TrackNodeBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ArmoredTrainMod.MODID);

    public static final RegistryObject<Block> TRACK_NODE = BLOCKS.register("track_node",
            () -> new TrackNodeBlock(BlockBehaviour.Properties.m_284310_().m_60978_(0.5F).m_60955_()));
}
