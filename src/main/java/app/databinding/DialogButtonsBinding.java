/*
 * Binds a constraint layout that holds a linear container and two buttons, giving callers typed
 * access to each. Inflation goes through a single overload that optionally attaches to a parent
 * and then calls bind. bind resolves the three children by id in order and throws on the first one
 * it cannot find, so a returned object always has all three set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DialogButtonsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    private DialogButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
            @NonNull Button firstButton, @NonNull Button secondButton) {
        this.rootView = rootView;
        this.container = container;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public static DialogButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params; attaching happens explicitly
        // afterwards, so bind sees the same root either way.
        View root = inflater.inflate(2131492954, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogButtonsBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Lookups run container, first button, second button. A missing view breaks out of this
        // block with id left at that view's value, and control falls to the throw.
        missingId: {
            id = 2131296814;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131296988;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131297090;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout; otherwise the cast throws
            // ClassCastException.
            return new DialogButtonsBinding((ConstraintLayout) rootView, container, firstButton, secondButton);
        }
        // Reached only through a break above; the resource name for the last attempted id goes
        // into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
