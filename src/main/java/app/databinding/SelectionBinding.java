/*
 * Binds a constraint layout holding a SelectionView and an included toolbar section, giving typed
 * access to both. The inflate overloads produce the root, optionally attach it to a parent, and
 * call bind. bind finds the selection view, then the toolbar view, wraps the latter in a
 * ToolbarProgressBinding, and throws on the first lookup that comes back null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.util.ui.SelectionView;

public final class SelectionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ToolbarProgressBinding included;

    @NonNull
    public final SelectionView selection;

    private SelectionBinding(@NonNull ConstraintLayout rootView, @NonNull SelectionView selection,
            @NonNull ToolbarProgressBinding included) {
        this.rootView = rootView;
        this.selection = selection;
        this.included = included;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater only borrows parent for layout params; the addView below does the
        // attaching.
        View root = inflater.inflate(2131492905, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionBinding bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // The selection view is looked up first and the toolbar view second. A null from either
        // breaks out with id still set to that lookup, so the exception names the view that was
        // actually missing.
        missingId: {
            id = 2131296767;
            SelectionView selection = ViewBindings.findChildViewById(rootView, id);
            if (selection == null) {
                break missingId;
            }

            id = 2131297301;
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Created only after both lookups succeed, so a layout missing the selection view
            // never reaches the nested bind.
            ToolbarProgressBinding includedBinding = ToolbarProgressBinding.bind(includedView);

            // The root must be a ConstraintLayout or the cast throws ClassCastException.
            return new SelectionBinding((ConstraintLayout) rootView, selection, includedBinding);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
