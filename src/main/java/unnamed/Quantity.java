/*
 * Amount-and-type contract; DEFAULT is one shared DefaultQuantity with amount 1.
 */
package unnamed;

public interface Quantity {
    Quantity DEFAULT = new DefaultQuantity();

    int getAmount();

    String getType();
}
