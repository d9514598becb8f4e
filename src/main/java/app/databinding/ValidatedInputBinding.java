/*
 * Binds a linear layout holding a ValidationEditText and a TextInputLayout, giving typed access to
 * both. The inflate overloads inflate the layout, optionally attach it to a parent, and call bind.
 * bind resolves the edit text first and the input layout second, throwing on the first lookup that
 * returns null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.supersonic.evvaria.util.ui.ValidationEditText;

public final class ValidatedInputBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final ValidationEditText validatedInput;

    private ValidatedInputBinding(@NonNull LinearLayout rootView,
            @NonNull ValidationEditText validatedInput, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.validatedInput = validatedInput;
        this.inputLayout = inputLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ValidatedInputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ValidatedInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done explicitly below, so the inflater only uses parent to build layout
        // params.
        View root = inflater.inflate(2131492981, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidatedInputBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Both lookups go through findChildViewById on the root, so each view is matched by its
        // own id regardless of how the two are nested. A null from either breaks here with id
        // naming that view.
        missingId: {
            id = 2131297015;
            ValidationEditText validatedInput = ViewBindings.findChildViewById(rootView, id);
            if (validatedInput == null) {
                break missingId;
            }

            id = 2131297016;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            // The constructor takes the edit text before the input layout, following lookup order.
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new ValidatedInputBinding((LinearLayout) rootView, validatedInput, inputLayout);
        }
        // Reached only via a break; the id becomes a resource name in the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
