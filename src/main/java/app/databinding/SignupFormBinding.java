/*
 * Binds a LinearLayout-rooted form made of five SelectionViews, two ValidationEditTexts each
 * paired with a TextInputLayout, two inner LinearLayout rows and an included layout bound as
 * CheckBoxItemBinding. inflate builds the tree and passes it to bind. bind resolves twelve ids in
 * ascending order, binding the included layout in between. It returns a binding only if every
 * lookup succeeds; otherwise it throws NullPointerException naming the first id not found.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.supersonic.evvaria.util.ui.SelectionView;
import com.supersonic.evvaria.util.ui.ValidationEditText;

public final class SignupFormBinding {

    /**
     * Exposed as a nested binding, so the included layout's views are reached through it, not
     * through this root.
     */
    public final CheckBoxItemBinding buttonRowBinding;
    public final SelectionView fifthSelection;
    public final SelectionView firstSelection;
    public final LinearLayout firstRow;
    public final ValidationEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final SelectionView fourthSelection;
    public final SelectionView secondSelection;
    public final ValidationEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final SelectionView thirdSelection;
    public final LinearLayout secondRow;
    private final LinearLayout rootView;

    /**
     * Five parameters share the SelectionView type, and two each share LinearLayout,
     * ValidationEditText and TextInputLayout. An argument swapped in the call below would compile
     * and silently bind the wrong view.
     */
    private SignupFormBinding(
            LinearLayout rootView,
            SelectionView firstSelection,
            SelectionView secondSelection,
            LinearLayout firstRow,
            SelectionView thirdSelection,
            LinearLayout secondRow,
            ValidationEditText firstInput,
            TextInputLayout firstInputLayout,
            ValidationEditText secondInput,
            TextInputLayout secondInputLayout,
            SelectionView fourthSelection,
            CheckBoxItemBinding buttonRowBinding,
            SelectionView fifthSelection)                                                                                                {
        this.rootView = rootView;
        this.firstSelection = firstSelection;
        this.secondSelection = secondSelection;
        this.firstRow = firstRow;
        this.thirdSelection = thirdSelection;
        this.secondRow = secondRow;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.fourthSelection = fourthSelection;
        this.buttonRowBinding = buttonRowBinding;
        this.fifthSelection = fifthSelection;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignupFormBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only. The addView below attaches the view and requires a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492992, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignupFormBinding bind(View rootView) {
        int id;
        // Each step assigns id before its lookup, so a break carries the failing id to the error
        // path. With the first ten views present but 2131296832 absent, the message names that id
        // and fifthSelection is never looked up.
        missingId: {
            id = 2131296419;
            SelectionView firstSelection = (SelectionView) ViewBindings.findChildViewById(rootView, id);
            if (firstSelection == null) {
                break missingId;
            }

            id = 2131296712;
            SelectionView secondSelection = (SelectionView) ViewBindings.findChildViewById(rootView, id);
            if (secondSelection == null) {
                break missingId;
            }

            id = 2131296747;
            LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstRow == null) {
                break missingId;
            }

            id = 2131296750;
            SelectionView thirdSelection = (SelectionView) ViewBindings.findChildViewById(rootView, id);
            if (thirdSelection == null) {
                break missingId;
            }

            id = 2131296753;
            LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondRow == null) {
                break missingId;
            }

            id = 2131296764;
            // The explicit cast to ValidationEditText throws ClassCastException if another view
            // type sits at this id, rather than taking the missing-view path.
            ValidationEditText firstInput = (ValidationEditText) ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131296765;
            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (firstInputLayout == null) {
                break missingId;
            }

            id = 2131296769;
            ValidationEditText secondInput = (ValidationEditText) ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = 2131296770;
            TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = 2131296773;
            SelectionView fourthSelection = (SelectionView) ViewBindings.findChildViewById(rootView, id);
            if (fourthSelection == null) {
                break missingId;
            }

            id = 2131296832;
            // This id marks an included layout, bound below as CheckBoxItemBinding, so its own
            // required children must exist as well.
            View binding_buttonRowBinding = ViewBindings.findChildViewById(rootView, id);
            if (binding_buttonRowBinding == null) {
                break missingId;
            }
            // Only the wrapped binding is kept; the raw included view is not stored in a field.
            CheckBoxItemBinding buttonRowBinding = CheckBoxItemBinding.bind(binding_buttonRowBinding);

            // This lookup still searches from the outer root, so fifthSelection is found anywhere
            // in the tree, including inside the included layout.
            id = 2131297248;
            SelectionView fifthSelection = (SelectionView) ViewBindings.findChildViewById(rootView, id);
            if (fifthSelection == null) {
                break missingId;
            }

            // The root cast to LinearLayout happens last, so a wrong root type surfaces as
            // ClassCastException only after all twelve lookups pass.
            return new SignupFormBinding((LinearLayout) rootView, firstSelection, secondSelection,
                    firstRow, thirdSelection, secondRow, firstInput, firstInputLayout, secondInput,
                    secondInputLayout, fourthSelection, buttonRowBinding, fifthSelection);
        }
        // getResourceName converts the numeric id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
