// Stand-in for the game's FireworkRocketEntity: a rocket launched from where it is made.
package net.minecraft.world.entity.projectile;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class FireworkRocketEntity extends Entity {
    public FireworkRocketEntity(ServerLevel level, double x, double y, double z, ItemStack rocket) {
        super(level);
        m_6027_(x, y, z);
    }
}
