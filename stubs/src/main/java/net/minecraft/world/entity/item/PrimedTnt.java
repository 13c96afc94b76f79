// Stand-in for the game's PrimedTnt: each tick lowers its fuse; at 0 it is discarded and its level records an explosion.
package net.minecraft.world.entity.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt(ServerLevel level, double x, double y, double z, Entity owner) {
        super(level);
        m_6027_(x, y, z);
    }

    public void m_32085_(int fuse) {
        this.fuse = fuse;
    }

    public int m_32100_() {
        return fuse;
    }

    @Override
    public void m_8119_() {
        fuse--;
        if (fuse <= 0) {
            m_146870_();
            level.explosions++;
        }
    }
}
