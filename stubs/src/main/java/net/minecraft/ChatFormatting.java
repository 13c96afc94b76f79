// Stand-in for the game's ChatFormatting: the colours and styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GOLD,
    BOLD,
    YELLOW
}
