// Stand-in for the game's FoodData: a player's food level and saturation.
package net.minecraft.world.food;

public class FoodData {
    public int foodLevel = 20;
    public float saturation = 5.0F;

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void m_38717_(float saturation) {
        this.saturation = saturation;
    }
}
