/*
 * Quantity fixed at amount 1 with an empty type; used as Quantity.DEFAULT.
 */
package unnamed;

final class DefaultQuantity implements Quantity {
    @Override
    public final int getAmount() {
        return 1;
    }

    @Override
    public final String getType() {
        return "";
    }
}
