/*
 * Declares the mod's two items in a deferred register that the mod constructor attaches to the
 * bus. The first is the wrench, whose stack tag holds the selected car. The second is the item
 * that places a track node; its block is looked up only when the supplier runs.
 */
package com.example.armoredtrain.registry;

import com.example.armoredtrain.ArmoredTrainMod;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ArmoredTrainMod.MODID);

    public static final RegistryObject<Item> WRENCH = ITEMS.register("wrench",
            () -> new Item(new Item.Properties().m_41487_(1)));

    public static final RegistryObject<Item> TRACK_NODE = ITEMS.register("track_node",
            () -> new BlockItem(ModBlocks.TRACK_NODE.get(), new Item.Properties()));
}
