package garmevio.core.selection;

/**
 * Pure selection math for the 9-slot pie. Pointer movement is converted to a
 * wedge independently of resolution; releasing inside the deadzone selects
 * nothing.
 */
public final class PieSelection {
    public static final int SLOTS = 9;

    private PieSelection() {}

    /**
     * @param dx pointer x relative to the pie center (positive right)
     * @param dy pointer y relative to the pie center (positive downward)
     * @return 0-8 clockwise from up, or -1 inside {@code deadzoneRadius}
     */
    public static int select(double dx, double dy, double deadzoneRadius) {
        double r = Math.hypot(dx, dy);
        // A pointer exactly on the deadzone radius still selects.
        if (r < deadzoneRadius) return -1;
        // atan2(dx, -dy) measures from straight up, clockwise, because y grows downward.
        double angle = Math.atan2(dx, -dy);
        if (angle < 0) angle += Math.PI * 2;
        double sector = Math.PI * 2 / SLOTS;
        // Rounding centers each wedge on its slot angle. Near a full turn the result folds to 0:
        // 350 degrees / 40 = 8.75, which rounds to 9, and 9 % 9 = 0.
        return (int) Math.round(angle / sector) % SLOTS;
    }
}
