// Stand-in for the game's ItemEntity: a stack lying or falling in the world.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
    public ItemEntity(ServerLevel level, double x, double y, double z, ItemStack stack) {
        super(level);
        m_6027_(x, y, z);
    }
}
