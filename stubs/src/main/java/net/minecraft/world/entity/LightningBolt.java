// Stand-in for the game's LightningBolt: a visual-only bolt harms and burns nothing.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;

public class LightningBolt extends Entity {
    public boolean visualOnly;

    public LightningBolt(ServerLevel level) {
        super(level);
    }

    public void m_20874_(boolean visualOnly) {
        this.visualOnly = visualOnly;
    }
}
