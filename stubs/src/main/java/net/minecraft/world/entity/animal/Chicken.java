// Stand-in for the game's Chicken.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

/**
 * Never moves or lays eggs.
 */
public class Chicken extends Entity {
    public Chicken(ServerLevel level) {
        super(level);
    }
}
