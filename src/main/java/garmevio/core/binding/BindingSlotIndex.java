/*
 * Holds the fixed range of nine binding slots. require returns a valid index unchanged and throws
 * IndexOutOfBoundsException outside 0 to 8, for example for -1 or 9.
 */
package garmevio.core.binding;

/** Pure constants/validation for the fixed 9-slot quick-use row. */
public final class BindingSlotIndex {
    public static final int COUNT = 9;

    private BindingSlotIndex() {}

    public static boolean isValid(int index) {
        return index >= 0 && index < COUNT;
    }

    public static int require(int index) {
        if (!isValid(index)) {
            throw new IndexOutOfBoundsException("binding slot out of range: " + index);
        }
        return index;
    }
}
