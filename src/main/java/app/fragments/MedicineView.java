/*
 * View contract: one callback takes a Medicine, the other takes no arguments.
 */
package app.fragments;

import com.supersonic.evvaria.mvp.model.Medicine;

public interface MedicineView {
    void showMedicine(Medicine medicine);
    void clearMedicines();
}
