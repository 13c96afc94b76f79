// Stand-in for Forge's Dist: the side a game runs.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT,
    DEDICATED_SERVER
}
