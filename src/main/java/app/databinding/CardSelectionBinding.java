/*
 * Wraps the card_selection layout so callers reach its children through typed final fields instead
 * of repeated id lookups. The inflate method builds the tree from R.layout.card_selection and
 * always ends in bind, which can also be given a tree built elsewhere. bind finds every required
 * child by id, wraps the view under R.id.sectionBinding in a CheckBoxItemBinding, and only then
 * calls the private constructor. If any child is absent, no binding is returned; a
 * NullPointerException naming the first missing id is thrown instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

public final class CardSelectionBinding {
  /**
   * The inflated card itself, kept private and handed out through getRoot; bind casts the root to
   * CardView, so a root of another type cannot produce a binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SelectionView selection1;

  @NonNull
  public final SelectionView selection2;

  @NonNull
  public final SelectionView selection3;

  @NonNull
  public final SelectionView selection4;

  @NonNull
  public final SelectionView selection5;

  @NonNull
  public final SelectionView selection6;

  @NonNull
  public final SelectionView selection7;

  /**
   * Filled from R.id.selectionLayout, not from an id matching the field name, so renaming either
   * side means changing the lookup in bind to match.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SelectionView selection9;

  @NonNull
  public final SelectionView selection10;

  @NonNull
  public final SelectionView selection12;

  /**
   * A nested binding for the item found under R.id.sectionBinding; its own children are reached
   * through it, not through this class.
   */
  @NonNull
  public final CheckBoxItemBinding sectionBinding;

  @NonNull
  public final SelectionView selection13;

  @NonNull
  public final SelectionView selection14;

  @NonNull
  public final SelectionView selection15;

  @NonNull
  public final SelectionView selection16;

  @NonNull
  public final SelectionView selection17;

  @NonNull
  public final SelectionView selection18;

  @NonNull
  public final SelectionView selection19;

  @NonNull
  public final SelectionView selection20;

  @NonNull
  public final SelectionView selection21;

  /**
   * Private, so instances come only from bind, after every argument has been found; each field
   * therefore points at a view in the same tree as rootView.
   */
  private CardSelectionBinding(@NonNull CardView rootView, @NonNull SelectionView selection1,
      @NonNull SelectionView selection2, @NonNull SelectionView selection3,
      @NonNull SelectionView selection4, @NonNull SelectionView selection5,
      @NonNull SelectionView selection6, @NonNull SelectionView selection7,
      @NonNull LinearLayout layout, @NonNull SelectionView selection9,
      @NonNull SelectionView selection10, @NonNull SelectionView selection12,
      @NonNull CheckBoxItemBinding sectionBinding, @NonNull SelectionView selection13,
      @NonNull SelectionView selection14, @NonNull SelectionView selection15,
      @NonNull SelectionView selection16, @NonNull SelectionView selection17,
      @NonNull SelectionView selection18, @NonNull SelectionView selection19,
      @NonNull SelectionView selection20, @NonNull SelectionView selection21) {
    this.rootView = rootView;
    this.selection1 = selection1;
    this.selection2 = selection2;
    this.selection3 = selection3;
    this.selection4 = selection4;
    this.selection5 = selection5;
    this.selection6 = selection6;
    this.selection7 = selection7;
    this.layout = layout;
    this.selection9 = selection9;
    this.selection10 = selection10;
    this.selection12 = selection12;
    this.sectionBinding = sectionBinding;
    this.selection13 = selection13;
    this.selection14 = selection14;
    this.selection15 = selection15;
    this.selection16 = selection16;
    this.selection17 = selection17;
    this.selection18 = selection18;
    this.selection19 = selection19;
    this.selection20 = selection20;
    this.selection21 = selection21;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params suited
    // to parent while this method decides about attaching; parent may be null only when
    // attachToParent is false, because the next step calls addView on it.
    View root = inflater.inflate(R.layout.card_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws only once the root is already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static CardSelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block is one exit for every failed lookup: each break skips the return with id
    // still naming the view not found. If selection1 and selection2 are found but selection3 is
    // not, the break leaves id at R.id.selection3, and the error names selection3 even when later
    // views are also absent.
    missingId: {
      id = R.id.selection1;
      // ViewBindings.findChildViewById searches below rootView, skipping rootView itself, and
      // yields null when nothing carries the id.
      SelectionView selection1 = ViewBindings.findChildViewById(rootView, id);
      if (selection1 == null) {
        break missingId;
      }

      id = R.id.selection2;
      SelectionView selection2 = ViewBindings.findChildViewById(rootView, id);
      if (selection2 == null) {
        break missingId;
      }

      id = R.id.selection3;
      SelectionView selection3 = ViewBindings.findChildViewById(rootView, id);
      if (selection3 == null) {
        break missingId;
      }

      id = R.id.selection4;
      SelectionView selection4 = ViewBindings.findChildViewById(rootView, id);
      if (selection4 == null) {
        break missingId;
      }

      id = R.id.selection5;
      SelectionView selection5 = ViewBindings.findChildViewById(rootView, id);
      if (selection5 == null) {
        break missingId;
      }

      id = R.id.selection6;
      SelectionView selection6 = ViewBindings.findChildViewById(rootView, id);
      if (selection6 == null) {
        break missingId;
      }

      id = R.id.selection7;
      SelectionView selection7 = ViewBindings.findChildViewById(rootView, id);
      if (selection7 == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.selection9;
      SelectionView selection9 = ViewBindings.findChildViewById(rootView, id);
      if (selection9 == null) {
        break missingId;
      }

      id = R.id.selection10;
      SelectionView selection10 = ViewBindings.findChildViewById(rootView, id);
      if (selection10 == null) {
        break missingId;
      }

      id = R.id.selection12;
      SelectionView selection12 = ViewBindings.findChildViewById(rootView, id);
      if (selection12 == null) {
        break missingId;
      }

      id = R.id.sectionBinding;
      // Fetched as a plain View; CheckBoxItemBinding.bind on the next step gives the typed access,
      // and that wrapped result, not this raw view, is what the binding stores.
      View sectionBinding = ViewBindings.findChildViewById(rootView, id);
      if (sectionBinding == null) {
        break missingId;
      }
      CheckBoxItemBinding binding_sectionBinding = CheckBoxItemBinding.bind(sectionBinding);

      id = R.id.selection13;
      SelectionView selection13 = ViewBindings.findChildViewById(rootView, id);
      if (selection13 == null) {
        break missingId;
      }

      id = R.id.selection14;
      SelectionView selection14 = ViewBindings.findChildViewById(rootView, id);
      if (selection14 == null) {
        break missingId;
      }

      id = R.id.selection15;
      SelectionView selection15 = ViewBindings.findChildViewById(rootView, id);
      if (selection15 == null) {
        break missingId;
      }

      id = R.id.selection16;
      SelectionView selection16 = ViewBindings.findChildViewById(rootView, id);
      if (selection16 == null) {
        break missingId;
      }

      id = R.id.selection17;
      SelectionView selection17 = ViewBindings.findChildViewById(rootView, id);
      if (selection17 == null) {
        break missingId;
      }

      id = R.id.selection18;
      SelectionView selection18 = ViewBindings.findChildViewById(rootView, id);
      if (selection18 == null) {
        break missingId;
      }

      id = R.id.selection19;
      SelectionView selection19 = ViewBindings.findChildViewById(rootView, id);
      if (selection19 == null) {
        break missingId;
      }

      id = R.id.selection20;
      SelectionView selection20 = ViewBindings.findChildViewById(rootView, id);
      if (selection20 == null) {
        break missingId;
      }

      id = R.id.selection21;
      SelectionView selection21 = ViewBindings.findChildViewById(rootView, id);
      if (selection21 == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all child lookups pass, so a root of another
      // type ends in ClassCastException rather than the missing-view error.
      return new CardSelectionBinding((CardView) rootView, selection1, selection2, selection3,
          selection4, selection5, selection6, selection7, layout, selection9, selection10,
          selection12, binding_sectionBinding, selection13, selection14, selection15, selection16,
          selection17, selection18, selection19, selection20, selection21);
    }
    // Reached only through a break, so id is the first missing view in lookup order;
    // getResourceName turns it into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
