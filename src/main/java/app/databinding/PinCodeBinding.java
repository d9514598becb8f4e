/*
 * Binds the pin_code layout: a ConstraintLayout root with a header LinearLayout, a ScrollView, a
 * container LinearLayout, a Button, a custom PinCodeView and title and subtitle TextViews. bind
 * checks header, scrollView, container, pinButton, pinCodeView, pinTitleText and pinSubtitleText
 * in that order, throwing on the first missing one. The layout field takes no lookup: it is the
 * root again, so layout and getRoot() refer to one view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.supersonic.evvaria.R;
import com.supersonic.evvaria.util.ui.PinCodeView;

import androidx.viewbinding.ViewBindings;

public final class PinCodeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button button;

  @NonNull
  public final PinCodeView pinCodeView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private PinCodeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout header,
      @NonNull ScrollView scrollView, @NonNull LinearLayout container, @NonNull Button button,
      @NonNull PinCodeView pinCodeView, @NonNull ConstraintLayout layout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.header = header;
    this.scrollView = scrollView;
    this.container = container;
    this.button = button;
    this.pinCodeView = pinCodeView;
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the pin_code root. attachToParent true then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinCodeBinding bind(@NonNull View rootView) {
    // Set just before each lookup. If pinCodeView is absent while the first four exist, the break
    // leaves id at pinCodeView, and the message names it.
    int id;
    missingId: {
      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.pinButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.pinCodeView;
      PinCodeView pinCodeView = (PinCodeView) ViewBindings.findChildViewById(rootView, id);
      if (pinCodeView == null) {
        break missingId;
      }

      // Casting the root happens between lookups, so a root of the wrong type throws
      // ClassCastException before the title and subtitle are checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.pinTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.pinSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The same root view goes in twice, once as the private rootView and once as layout.
      return new PinCodeBinding((ConstraintLayout) rootView, header, scrollView, container, button,
          pinCodeView, layout, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
