// Stand-in for the game's ItemStack: an item and a count.
package net.minecraft.world.item;

public final class ItemStack {
    public final Item item;
    public final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }
}
