/*
 * Contract for item state: position-based selection, an emptiness check and boxed check queries.
 */
package lordavik.ui;

public interface ItemState {
    void select(int position);

    boolean isEmpty();

    Boolean isChecked();

    Boolean isSelectedAt(int position);
}
