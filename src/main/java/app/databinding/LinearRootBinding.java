/*
 * Wraps an existing view as a LinearLayout with no child lookups; the only checks are the null
 * test and the cast.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class LinearRootBinding {
    @NonNull
    private final LinearLayout rootView;

    private LinearRootBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LinearRootBinding bind(@NonNull View rootView) {
        // Rejects a null root with a NullPointerException named after the parameter, before the
        // cast could run.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new LinearRootBinding((LinearLayout) rootView);
    }
}
