// Stand-in for the game's EntityType: makes a new entity of its type, not yet added to a level.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Chicken;

public final class EntityType<T extends Entity> {
    public static final EntityType<Chicken> f_20555_ = new EntityType<>(Chicken::new);
    public static final EntityType<LightningBolt> f_20465_ = new EntityType<>(LightningBolt::new);

    private final Function<ServerLevel, T> factory;

    private EntityType(Function<ServerLevel, T> factory) {
        this.factory = factory;
    }

    public T m_20615_(ServerLevel level) {
        return factory.apply(level);
    }
}
