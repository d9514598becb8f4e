/*
 * Counts consecutive clicks. Each tracked event is compared with the previous one, and the count
 * grows only while both the time check and the position check pass; otherwise it restarts at 1.
 */
package text.selection;

import androidx.compose.ui.platform.ViewConfiguration;

final class ClickCounter {
    private final ViewConfiguration viewConfiguration;
    private s0.z_2 lastClick;
    /**
     * Zero until the first trackClick, then at least 1.
     */
    private int clickCount;

    public ClickCounter(ViewConfiguration viewConfiguration) {
        this.viewConfiguration = viewConfiguration;
    }

    public final int getClickCount() {
        return this.clickCount;
    }

    public final boolean isSamePosition(s0.z_2 previous, s0.z_2 current) {
        // Strictly below 100.0, so a result of exactly 100.0 counts as a different spot.
        return h0.f_2.m(h0.f_2.s(current.i(), previous.i())) < 100.0;
    }

    public final boolean isWithinDoubleTapTime(s0.z_2 previous, s0.z_2 current) {
        long timeDelta = current.p() - previous.p();
        // An equal difference fails, so the limit itself already breaks a series.
        return timeDelta < this.viewConfiguration.a();
    }

    public final void trackClick(s0.o_2 event) {
        s0.z_2 currentPointerInfo = (s0.z_2) event.c().get(0);
        s0.z_2 lastClickInfo = this.lastClick;
        if (lastClickInfo != null 
            && this.isWithinDoubleTapTime(lastClickInfo, currentPointerInfo)
            && this.isSamePosition(lastClickInfo, currentPointerInfo)) {
            // Three quick taps in one spot give 1, 2, 3; a slow fourth tap resets to 1.
            ++this.clickCount;
        } else {
            this.clickCount = 1;
        }
        // Stored every time, so each click is compared with the one just before it, not the first
        // of the series.
        this.lastClick = currentPointerInfo;
    }
}
