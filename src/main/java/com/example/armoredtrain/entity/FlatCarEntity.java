/*
 * A concrete car with no behaviour of its own; its constructor matches the factory that
 * ModEntities registers.
 */
package com.example.armoredtrain.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FlatCarEntity extends AbstractTrainCarEntity {

    public FlatCarEntity(EntityType<? extends FlatCarEntity> type, Level level) {
        super(type, level);
    }
}
