// Stand-in for the game's FireworkRocketEntity: a rocket made from its item.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class FireworkRocketEntity extends Entity {
    public final ItemStack stack;

    public FireworkRocketEntity(ServerLevel level, double x, double y, double z, ItemStack stack) {
        super(level);
        m_6027_(x, y, z);
        this.stack = stack;
    }
}
