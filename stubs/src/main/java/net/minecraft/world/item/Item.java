// Stand-in for the game's Item: known by its name alone.
package net.minecraft.world.item;

public final class Item {
    private final String name;

    public Item(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
