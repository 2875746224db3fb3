/*
 * Declares the flat car entity type in a deferred register that the mod constructor attaches to
 * the bus. The builder takes FlatCarEntity's constructor as its factory, the MISC category, the
 * sizes 3 and 1, and the id armoredtrain:flat_car as a string. The test expects that type to
 * appear in messages as entity.armoredtrain.flat_car.
 */
package com.example.armoredtrain.registry;

import com.example.armoredtrain.ArmoredTrainMod;
import com.example.armoredtrain.entity.FlatCarEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, ArmoredTrainMod.MODID);

    public static final RegistryObject<EntityType<FlatCarEntity>> FLAT_CAR = ENTITIES.register("flat_car",
            () -> EntityType.Builder.<FlatCarEntity>m_20704_(FlatCarEntity::new, MobCategory.MISC)
                    .m_20699_(3.0F, 1.0F)
                    .m_20712_(ArmoredTrainMod.id("flat_car").toString()));
}
