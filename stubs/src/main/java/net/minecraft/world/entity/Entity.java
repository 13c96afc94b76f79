// Stand-in for the game's Entity: position, facing, motion, tags and its level; it holds still when ticked.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

/**
 * Tags have no limit here, unlike the game, which refuses new ones past 1024.
 */
public class Entity {
    public ServerLevel level;
    public double x;
    public double y;
    public double z;
    public float yRot;
    public float xRot;
    public boolean invulnerable;
    public boolean f_19864_;
    public float f_19789_;
    private Vec3 deltaMovement = new Vec3(0.0D, 0.0D, 0.0D);
    private final Set<String> tags = new HashSet<>();

    public Entity(ServerLevel level) {
        this.level = level;
    }

    public boolean m_20049_(String tag) {
        return tags.add(tag);
    }

    public Set<String> m_19880_() {
        return tags;
    }

    public void m_146870_() {
        level.entities.remove(this);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6027_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6027_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20331_(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_8119_() {
    }
}
