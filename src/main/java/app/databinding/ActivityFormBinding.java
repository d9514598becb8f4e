/*
 * Holds the views of activity_form in final typed fields, each looked up once, so callers never
 * search or cast again. Either inflate path ends in bind, which finds the six children by id in
 * field order. It stops with a NullPointerException that names the first id it cannot find. The
 * headerC child is kept only as a ToolbarProgressBinding, not as a plain view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;
import com.supersonic.evvaria.util.ui.ValidationEditText;

/**
 * Typed references for R.layout.activity_form, the apiary form.
 */
public final class ActivityFormBinding {
  /**
   * Kept private and handed out through getRoot, whose return type fixes the root as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ValidationEditText apiaryName;

  @NonNull
  public final TextInputLayout apiaryNameEditContainer;

  @NonNull
  public final CheckBox chkMigratory;

  @NonNull
  public final RecyclerView colorpicker;

  @NonNull
  public final ToolbarProgressBinding headerC;

  @NonNull
  public final SelectionView location;

  private ActivityFormBinding(@NonNull LinearLayout rootView, @NonNull ValidationEditText apiaryName,
      @NonNull TextInputLayout apiaryNameEditContainer, @NonNull CheckBox chkMigratory,
      @NonNull RecyclerView colorpicker, @NonNull ToolbarProgressBinding headerC,
      @NonNull SelectionView location) {
    this.rootView = rootView;
    this.apiaryName = apiaryName;
    this.apiaryNameEditContainer = apiaryNameEditContainer;
    this.chkMigratory = chkMigratory;
    this.colorpicker = colorpicker;
    this.headerC = headerC;
    this.location = location;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects,
    // rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's resource id, so only a
    // complete set of views reaches the return inside.
    missingId: {
      id = R.id.apiaryName;
      ValidationEditText apiaryName = ViewBindings.findChildViewById(rootView, id);
      if (apiaryName == null) {
        break missingId;
      }

      id = R.id.apiaryNameEditContainer;
      TextInputLayout apiaryNameEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (apiaryNameEditContainer == null) {
        break missingId;
      }

      id = R.id.chkMigratory;
      CheckBox chkMigratory = ViewBindings.findChildViewById(rootView, id);
      if (chkMigratory == null) {
        break missingId;
      }

      id = R.id.colorpicker;
      RecyclerView colorpicker = ViewBindings.findChildViewById(rootView, id);
      if (colorpicker == null) {
        break missingId;
      }

      id = R.id.headerC;
      View headerC = ViewBindings.findChildViewById(rootView, id);
      if (headerC == null) {
        break missingId;
      }
      // The headerC view is passed to ToolbarProgressBinding.bind and kept only as that binding.
      ToolbarProgressBinding binding_headerC = ToolbarProgressBinding.bind(headerC);

      id = R.id.location;
      SelectionView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found; a root of any other type
      // throws ClassCastException here.
      return new ActivityFormBinding((LinearLayout) rootView, apiaryName, apiaryNameEditContainer,
          chkMigratory, colorpicker, binding_headerC, location);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
