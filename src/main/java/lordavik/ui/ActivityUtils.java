/*
 * Shows and hides one non-cancelable loading dialog kept in a single static field, so one loader
 * is tracked across all activities. showLoader builds a dialog only when none is showing and the
 * activity is not finishing, and hideLoader dismisses it and clears the field. Errors while
 * showing or dismissing are logged, not thrown to the caller.
 */
package lordavik.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import logging.Logger;

public abstract class ActivityUtils {
    /**
     * Shared by every caller; a reference whose dialog is no longer showing is simply replaced by
     * the next showLoader.
     */
    private static Dialog loaderDialog;

    public static void showLoader(Activity activity, Integer resDrawable) {
        // A call while a loader is already visible does nothing, so repeated calls never stack
        // dialogs.
        if (loaderDialog == null || !loaderDialog.isShowing()) {
            if (!activity.isFinishing()) {
                try {
                    loaderDialog = new Dialog(activity);
                    loaderDialog.getWindow().setLayout(-1, -1);
                    loaderDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    loaderDialog.setContentView(2131493077);
                    // The back key cannot close it; it stays up until hideLoader dismisses it.
                    loaderDialog.setCancelable(false);
                    loaderDialog.show();
                } catch (Exception e) {
                    // Callers get no signal of failure, and the field may still point at the
                    // dialog built before the exception.
                    Logger.log("Problem while showing loader %s", e.getMessage());
                }
            }
        }
    }

    public static void showLoaderForAppCompat(AppCompatActivity activity) {
        showLoader(activity, null);
    }

    public static void showLoaderForFragment(FragmentActivity activity) {
        showLoader(activity, null);
    }

    /**
     * Ends a loader left showing, so the screen under it takes input again.
     */
    public static void refresh() {
        hideLoader();
    }

    /**
     * Builds the activity anew, so settings read at its creation take effect.
     */
    public static void restart(Activity activity) {
        activity.recreate();
    }

    public static void hideLoader() {
        if (loaderDialog != null) {
            if (loaderDialog.isShowing()) {
                try {
                    loaderDialog.dismiss();
                } catch (IllegalArgumentException e) {
                    Logger.log("Problem with dismiss loader %s", e.getMessage());
                }
            }
            // Cleared even when the dialog was already hidden or dismiss failed, so the next
            // showLoader builds a fresh dialog.
            loaderDialog = null;
        }
    }
}
