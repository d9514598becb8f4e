/*
 * Binds a LinearLayout-rooted layout holding seven FrameLayouts, a CardView and an included layout
 * bound as ToolbarProgressBinding. inflate and inflateDetached build the tree and pass it to bind.
 * bind checks nine children in ascending id order and either returns a binding holding all of them
 * or throws NullPointerException for the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding {

    public final FrameLayout frameFive;
    public final FrameLayout frameFour;
    public final FrameLayout frameOne;
    public final FrameLayout frameSeven;
    public final FrameLayout frameSix;
    public final FrameLayout frameThree;
    public final FrameLayout frameTwo;
    public final CardView cardView;
    private final LinearLayout rootView;

    /**
     * The included layout is exposed as its own binding, so its views are reached through
     * stateBinding rather than by id from this root.
     */
    public final ToolbarProgressBinding stateBinding;

    /**
     * Six parameters share the FrameLayout type, and cardView sits between frameFour and
     * frameFive. Swapping arguments in the call below would compile silently and assign the wrong
     * frames.
     */
    private DashboardBinding(
            LinearLayout rootView,
            FrameLayout frameOne,
            FrameLayout frameTwo,
            FrameLayout frameThree,
            FrameLayout frameFour,
            CardView cardView,
            FrameLayout frameFive,
            FrameLayout frameSix,
            FrameLayout frameSeven,
            ToolbarProgressBinding stateBinding)                                                                                                {
        this.rootView = rootView;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.cardView = cardView;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.stateBinding = stateBinding;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent lends layout params only. The view is attached by the addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131492907, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Passes a null parent, so the root carries no container layout params and stays detached
     * until the caller adds getRoot().
     */
    public static DashboardBinding inflateDetached(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DashboardBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a break carries the failing id out. If every lookup up
        // to the CardView succeeds and frameSix's id 2131297005 is absent, the message names that
        // id's resource and the later lookups never run.
        missingId: {
            id = 2131296671;
            FrameLayout frameOne = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameOne == null) {
                break missingId;
            }

            id = 2131296681;
            FrameLayout frameTwo = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameTwo == null) {
                break missingId;
            }

            id = 2131296705;
            FrameLayout frameThree = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameThree == null) {
                break missingId;
            }

            id = 2131296751;
            FrameLayout frameFour = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameFour == null) {
                break missingId;
            }

            id = 2131296819;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = 2131296899;
            FrameLayout frameFive = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameFive == null) {
                break missingId;
            }

            id = 2131297005;
            FrameLayout frameSix = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameSix == null) {
                break missingId;
            }

            id = 2131297112;
            FrameLayout frameSeven = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameSeven == null) {
                break missingId;
            }

            id = 2131297301;
            View stateBinding = ViewBindings.findChildViewById(rootView, id);
            if (stateBinding == null) {
                break missingId;
            }
            ToolbarProgressBinding binding_stateBinding = ToolbarProgressBinding.bind(stateBinding);

            // Casting rootView to LinearLayout throws ClassCastException when the supplied root is
            // another type, after all child lookups have passed.
            return new DashboardBinding((LinearLayout) rootView, frameOne, frameTwo, frameThree,
                    frameFour, cardView, frameFive, frameSix, frameSeven, binding_stateBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
