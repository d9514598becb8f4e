/*
 * Wraps the card_selection_list layout in typed final fields, one per required child plus the root
 * card. inflate builds the tree from R.layout.card_selection_list and always ends in bind, which
 * also accepts a tree built elsewhere. bind checks the children in a fixed order, casts the root
 * to CardView part way through, wraps the view under R.id.sectionBinding in a CheckBoxItemBinding,
 * and builds the binding only when everything is found. The first absent child stops the walk and
 * is reported by id in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

public final class CardSelectionListBinding {
  /**
   * Private; the same CardView object is also exposed publicly as rootCard.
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
   * Filled from R.id.selectionLayout, not from an id matching the field name; renaming either side
   * needs the lookup in bind changed to match.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SelectionView selection8;

  @NonNull
  public final SelectionView selection9;

  @NonNull
  public final SelectionView selection10;

  @NonNull
  public final SelectionView selection11;

  @NonNull
  public final SelectionView selection12;

  /**
   * Nested binding over the item found under R.id.sectionBinding; its children are reached through
   * it rather than through this class.
   */
  @NonNull
  public final CheckBoxItemBinding sectionBinding;

  @NonNull
  public final SelectionView selection13;

  @NonNull
  public final SelectionView selection14;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final SelectionView selection15;

  @NonNull
  public final SelectionView selection16;

  @NonNull
  public final SelectionView selection17;

  @NonNull
  public final SelectionView selection18;

  /**
   * Not a child view: bind casts rootView and passes that one object for both rootView and
   * rootCard, so the two fields always refer to the same card.
   */
  @NonNull
  public final CardView rootCard;

  @NonNull
  public final SelectionView selection19;

  @NonNull
  public final SelectionView selection20;

  @NonNull
  public final SelectionView selection21;

  /**
   * Private, so only bind creates instances, and only after every argument has been found.
   */
  private CardSelectionListBinding(@NonNull CardView rootView, @NonNull SelectionView selection1,
      @NonNull SelectionView selection2, @NonNull SelectionView selection3,
      @NonNull SelectionView selection4, @NonNull SelectionView selection5,
      @NonNull SelectionView selection6, @NonNull SelectionView selection7,
      @NonNull LinearLayout layout, @NonNull SelectionView selection8,
      @NonNull SelectionView selection9, @NonNull SelectionView selection10,
      @NonNull SelectionView selection11, @NonNull SelectionView selection12,
      @NonNull CheckBoxItemBinding sectionBinding, @NonNull SelectionView selection13,
      @NonNull SelectionView selection14, @NonNull TextView textLabel,
      @NonNull SelectionView selection15, @NonNull SelectionView selection16,
      @NonNull SelectionView selection17, @NonNull SelectionView selection18,
      @NonNull CardView rootCard, @NonNull SelectionView selection19,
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
    this.selection8 = selection8;
    this.selection9 = selection9;
    this.selection10 = selection10;
    this.selection11 = selection11;
    this.selection12 = selection12;
    this.sectionBinding = sectionBinding;
    this.selection13 = selection13;
    this.selection14 = selection14;
    this.textLabel = textLabel;
    this.selection15 = selection15;
    this.selection16 = selection16;
    this.selection17 = selection17;
    this.selection18 = selection18;
    this.rootCard = rootCard;
    this.selection19 = selection19;
    this.selection20 = selection20;
    this.selection21 = selection21;
  }

  @NonNull
  public static CardSelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root's layout params, since attach is passed as
    // false; parent must be non-null whenever attachToParent is true, because addView is then
    // called on it, and that happens before bind can throw.
    View root = inflater.inflate(R.layout.card_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectionListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Each failed lookup breaks out of this block with id naming the view not found, skipping the
    // return. If selection1 through selection7 exist but R.id.selectionLayout does not, id is left
    // at R.id.selectionLayout and only that id reaches the message, whatever else is missing
    // later.
    missingId: {
      id = R.id.selection1;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and yields
      // null when no view carries the id.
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

      id = R.id.selection8;
      SelectionView selection8 = ViewBindings.findChildViewById(rootView, id);
      if (selection8 == null) {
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

      id = R.id.selection11;
      SelectionView selection11 = ViewBindings.findChildViewById(rootView, id);
      if (selection11 == null) {
        break missingId;
      }

      id = R.id.selection12;
      SelectionView selection12 = ViewBindings.findChildViewById(rootView, id);
      if (selection12 == null) {
        break missingId;
      }

      id = R.id.sectionBinding;
      // Fetched as a plain View; the typed access comes from CheckBoxItemBinding.bind on the next
      // step, and the wrapped result is what gets stored.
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

      id = R.id.textLabel;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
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

      // Unlike the lookups, this step cannot yield null: a root that is not a CardView throws
      // ClassCastException here, after selection1 to selection18 were found but before selection19
      // to selection21 are checked, so with such a root those three are never reported as missing.
      CardView rootCard = (CardView) rootView;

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

      // rootCard is passed twice, once as the private root and once as the public rootCard field.
      return new CardSelectionListBinding(rootCard, selection1, selection2, selection3,
          selection4, selection5, selection6, selection7, layout, selection8, selection9,
          selection10, selection11, selection12, binding_sectionBinding, selection13, selection14,
          textLabel, selection15, selection16, selection17, selection18, rootCard, selection19,
          selection20, selection21);
    }
    // Only reachable through a break, so id is the first missing view in lookup order;
    // getResourceName turns it into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
