// Stand-in for Minecraft (not served here): only what garmevio calls.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public boolean needsFood() {
        return foodLevel < 20;
    }

    public void eat(int nutrition) {
        foodLevel = Math.min(20, foodLevel + nutrition);
    }
}
