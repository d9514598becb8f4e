/*
 * Binds a linear layout with a RecyclerView, an included checkbox-item header, a label, an icon, a
 * linear options container and five SelectionView children. The single inflate overload inflates,
 * optionally attaches, and calls bind. bind resolves the ten children in a fixed order, wraps the
 * header view in CheckBoxItemBinding partway through, and throws on the first lookup that returns
 * null. The fields hold the root and these children, with the header exposed as its binding rather
 * than a bare view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.util.ui.SelectionView;

public final class SelectionListBinding3 {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBoxItemBinding header;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout optionsContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SelectionView selectionFifth;

    @NonNull
    public final SelectionView selectionFirst;

    @NonNull
    public final SelectionView selectionFourth;

    @NonNull
    public final SelectionView selectionSecond;

    @NonNull
    public final SelectionView selectionThird;

    private SelectionListBinding3(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull CheckBoxItemBinding header, @NonNull SelectionView selectionFirst,
            @NonNull SelectionView selectionSecond, @NonNull TextView label, @NonNull ImageView icon,
            @NonNull LinearLayout optionsContainer, @NonNull SelectionView selectionThird,
            @NonNull SelectionView selectionFourth, @NonNull SelectionView selectionFifth) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.header = header;
        this.selectionFirst = selectionFirst;
        this.selectionSecond = selectionSecond;
        this.label = label;
        this.icon = icon;
        this.optionsContainer = optionsContainer;
        this.selectionThird = selectionThird;
        this.selectionFourth = selectionFourth;
        this.selectionFifth = selectionFifth;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectionListBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false leaves attachment to the check below, so parent only shapes the root's
        // layout params.
        View root = inflater.inflate(2131492991, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectionListBinding3 bind(@NonNull View rootView) {
        // The id of the view being looked up is kept so a missing one can be reported by name.
        int id;
        // Lookups run recycler view, header, first and second selections, label, icon, options
        // container, then third, fourth and fifth selections. Each null breaks here with id
        // unchanged. For example, if the label and the fifth selection are both absent, the error
        // names the label's id because it is checked fifth and the fifth selection last.
        missingId: {
            id = 2131296532;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131296832;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header is bound as soon as it is found, before the later lookups.
            // CheckBoxItemBinding.bind therefore runs even when a later view is missing and this
            // method then throws.
            CheckBoxItemBinding headerBinding = CheckBoxItemBinding.bind(headerView);

            id = 2131297122;
            SelectionView selectionFirst = ViewBindings.findChildViewById(rootView, id);
            if (selectionFirst == null) {
                break missingId;
            }

            id = 2131297130;
            SelectionView selectionSecond = ViewBindings.findChildViewById(rootView, id);
            if (selectionSecond == null) {
                break missingId;
            }

            id = 2131297132;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = 2131297133;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131297134;
            LinearLayout optionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (optionsContainer == null) {
                break missingId;
            }

            id = 2131297135;
            SelectionView selectionThird = ViewBindings.findChildViewById(rootView, id);
            if (selectionThird == null) {
                break missingId;
            }

            id = 2131297136;
            SelectionView selectionFourth = ViewBindings.findChildViewById(rootView, id);
            if (selectionFourth == null) {
                break missingId;
            }

            id = 2131297243;
            SelectionView selectionFifth = ViewBindings.findChildViewById(rootView, id);
            if (selectionFifth == null) {
                break missingId;
            }

            // Arguments follow lookup order, not field declaration order, so they are matched to
            // fields by name. The root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new SelectionListBinding3((LinearLayout) rootView, recyclerView, headerBinding,
                    selectionFirst, selectionSecond, label, icon, optionsContainer, selectionThird,
                    selectionFourth, selectionFifth);
        }
        // Reached only by a break; the resource name of the last attempted id makes the message
        // readable.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
