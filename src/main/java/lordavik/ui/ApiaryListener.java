/*
 * Single-method callback that receives the Apiary that was selected.
 */
package lordavik.ui;

import com.supersonic.evvaria.mvp.model.Apiary;

public interface ApiaryListener {
    void onApiarySelected(Apiary apiary);
}
