// Stand-in for the game's Items: the stand-in knows an item only by its field's name.
package net.minecraft.world.item;

/**
 * Printing one gives its field name, where the game's item prints its registry path.
 */
public final class Items {
    public static final Item f_42688_ = new Item("f_42688_");
    public static final Item f_42583_ = new Item("f_42583_");
    public static final Item f_42675_ = new Item("f_42675_");
    public static final Item f_42398_ = new Item("f_42398_");
    public static final Item f_42399_ = new Item("f_42399_");
    public static final Item f_42329_ = new Item("f_42329_");
    public static final Item f_41832_ = new Item("f_41832_");
    public static final Item f_42594_ = new Item("f_42594_");
    public static final Item f_42404_ = new Item("f_42404_");
    public static final Item f_42401_ = new Item("f_42401_");
    public static final Item f_42591_ = new Item("f_42591_");
    public static final Item f_42500_ = new Item("f_42500_");
    public static final Item f_41910_ = new Item("f_41910_");
    public static final Item f_41866_ = new Item("f_41866_");
    public static final Item f_42416_ = new Item("f_42416_");
    public static final Item f_42417_ = new Item("f_42417_");
    public static final Item f_42616_ = new Item("f_42616_");
    public static final Item f_42534_ = new Item("f_42534_");
    public static final Item f_42584_ = new Item("f_42584_");
    public static final Item f_42436_ = new Item("f_42436_");
    public static final Item f_42415_ = new Item("f_42415_");
    public static final Item f_42792_ = new Item("f_42792_");
    public static final Item f_42612_ = new Item("f_42612_");
    public static final Item f_42418_ = new Item("f_42418_");

    private Items() {
    }
}
