// Stand-in for the game's ServerLevel: holds and ticks its entities, and counts its explosions.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public class ServerLevel {
    public final String name;
    public final List<Entity> entities = new ArrayList<>();
    public int explosions;

    public ServerLevel(String name) {
        this.name = name;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    public Iterable<Entity> m_8583_() {
        return List.copyOf(entities);
    }

    /**
     * An entity discarded earlier in the same tick is not ticked.
     */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (entities.contains(entity)) {
                entity.m_8119_();
            }
        }
    }
}
