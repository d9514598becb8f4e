/*
 * Wraps a CardView root from card_selection_2 with a Button, a RelativeLayout, an EditText and a
 * custom SelectionView. The only inflate overload takes a parent and an attach flag. bind matches
 * each field to an id whose name differs from it, such as button to cardButton, and throws on the
 * first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.SelectionView;

import androidx.viewbinding.ViewBindings;

public final class CardSelectionBinding2 {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SelectionView selectionView;

  private CardSelectionBinding2(@NonNull CardView rootView, @NonNull Button button,
      @NonNull RelativeLayout layout, @NonNull EditText editText,
      @NonNull SelectionView selectionView) {
    this.rootView = rootView;
    this.button = button;
    this.layout = layout;
    this.editText = editText;
    this.selectionView = selectionView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectionBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the CardView root. The parent is added to by hand only
    // when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.card_selection_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectionBinding2 bind(@NonNull View rootView) {
    // Lookups run cardButton, cardLayout, cardEditText, selectionView in that order; if cardLayout
    // and selectionView are both absent, the thrown message names only cardLayout.
    int id;
    missingId: {
      id = R.id.cardButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.cardEditText;
      EditText editText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.selectionView;
      // The cast to SelectionView fails with ClassCastException if the view under this id is
      // another type.
      SelectionView selectionView = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (selectionView == null) {
        break missingId;
      }

      return new CardSelectionBinding2((CardView) rootView, button, layout, editText,
          selectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
