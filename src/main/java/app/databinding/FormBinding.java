/*
 * Binds R.layout.form, whose root is a RelativeLayout, to typed fields for its children. These are
 * two RadioButtons, a RadioGroup, a ValidationEditText, a TextInputLayout, a RecyclerView, a
 * Button, a SelectionView and three nested bindings. inflate creates the tree and hands it to
 * bind. bind resolves children by id in a fixed order, wraps each included layout in its own
 * binding object, and calls the private constructor only once all are found. The first absent id
 * ends the lookups with a NullPointerException naming it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;
import com.supersonic.evvaria.util.ui.ValidationEditText;

public final class FormBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton checkBoxOne;

  @NonNull
  public final ValidationEditText editTextRegistration;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RadioButton itemDefective;

  @NonNull
  public final RadioGroup itemDefectiveGrouping;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Button itemSubmit;

  @NonNull
  public final LinearRootBinding linearLayoutFirst;

  @NonNull
  public final LinearRootBinding linearLayoutSecond;

  @NonNull
  public final SelectionView photoSelector;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ToolbarProgressBinding stateView;

  /**
   * The list holds same-typed pairs, two RadioButtons and two LinearRootBindings, so a swapped
   * argument in bind would compile and cross the fields without any error.
   */
  private FormBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton checkBoxOne,
      @NonNull ValidationEditText editTextRegistration, @NonNull TextInputLayout inputLayout,
      @NonNull RadioButton itemDefective, @NonNull RadioGroup itemDefectiveGrouping,
      @NonNull RecyclerView itemList, @NonNull Button itemSubmit,
      @NonNull LinearRootBinding linearLayoutFirst, @NonNull LinearRootBinding linearLayoutSecond,
      @NonNull SelectionView photoSelector, @NonNull RelativeLayout relativeLayout,
      @NonNull ToolbarProgressBinding stateView) {
    this.rootView = rootView;
    this.checkBoxOne = checkBoxOne;
    this.editTextRegistration = editTextRegistration;
    this.inputLayout = inputLayout;
    this.itemDefective = itemDefective;
    this.itemDefectiveGrouping = itemDefectiveGrouping;
    this.itemList = itemList;
    this.itemSubmit = itemSubmit;
    this.linearLayoutFirst = linearLayoutFirst;
    this.linearLayoutSecond = linearLayoutSecond;
    this.photoSelector = photoSelector;
    this.relativeLayout = relativeLayout;
    this.stateView = stateView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // which is what bind needs. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; a missing one breaks out to report its id.
    int id;
    missingId: {
      id = R.id.checkBoxOne;
      RadioButton checkBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOne == null) {
        break missingId;
      }

      id = R.id.editTextRegistration;
      ValidationEditText editTextRegistration = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistration == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.itemDefective;
      RadioButton itemDefective = ViewBindings.findChildViewById(rootView, id);
      if (itemDefective == null) {
        break missingId;
      }

      id = R.id.itemDefectiveGrouping;
      RadioGroup itemDefectiveGrouping = ViewBindings.findChildViewById(rootView, id);
      if (itemDefectiveGrouping == null) {
        break missingId;
      }

      // The list comes from the id formRecyclerView, though the field is named itemList.
      id = R.id.formRecyclerView;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.itemSubmit;
      Button itemSubmit = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmit == null) {
        break missingId;
      }

      id = R.id.linearLayoutFirst;
      // Included layouts are found as plain Views and then wrapped, so only the wrapper is stored
      // in the field.
      View linearLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFirst == null) {
        break missingId;
      }
      LinearRootBinding binding_linearLayoutFirst = LinearRootBinding.bind(linearLayoutFirst);

      // linearLayoutSecond is looked up by its own id and bound separately from the first.
      id = R.id.linearLayoutSecond;
      View linearLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSecond == null) {
        break missingId;
      }
      LinearRootBinding binding_linearLayoutSecond = LinearRootBinding.bind(linearLayoutSecond);

      id = R.id.photoSelector;
      SelectionView photoSelector = ViewBindings.findChildViewById(rootView, id);
      if (photoSelector == null) {
        break missingId;
      }

      // The root doubles as the relativeLayout field with no lookup, so it cannot be missing. A
      // root of another type throws ClassCastException here, after photoSelector but before
      // stateView is checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.stateView;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      ToolbarProgressBinding binding_stateView = ToolbarProgressBinding.bind(stateView);

      // The first argument and the relativeLayout argument are the same root view, cast twice.
      return new FormBinding((RelativeLayout) rootView, checkBoxOne, editTextRegistration,
          inputLayout, itemDefective, itemDefectiveGrouping, itemList, itemSubmit,
          binding_linearLayoutFirst, binding_linearLayoutSecond, photoSelector, relativeLayout,
          binding_stateView);
    }
    // id still holds the id whose lookup failed. For example, if only photoSelector is absent, the
    // message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
