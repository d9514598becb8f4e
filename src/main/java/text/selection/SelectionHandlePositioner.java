/*
 * Places a popup for a selection handle. Each call reads the current position, falls back to the
 * last stored one, shifts it by the anchor rule and adds the anchor bounds' origin values.
 */
package text.selection;

import P0.n_2;
import P0.p_2;

import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.math.MathKt;

public final class SelectionHandlePositioner implements PopupPositionProvider {
    private final PopupAnchor anchor;
    private final OffsetProvider positionSource;
    private long lastPosition;

    public SelectionHandlePositioner(PopupAnchor anchor, OffsetProvider positionSource) {
        this.anchor = anchor;
        this.positionSource = positionSource;
        // Starting value used when the very first position fails the check.
        this.lastPosition = h0.f_2.b.c();
    }

    @Override
    public long a(p_2 anchorBounds, long windowSize, P0.t_2 layoutDirection, long popupContentSize) {
        // Fall back to the last known position when the current one is unspecified
        long newPosition = this.positionSource.getPosition();
        if (!h0.g_2.c(newPosition)) {
            newPosition = this.lastPosition;
        }
        // Stored even when unchanged, so later calls fall back to the latest accepted value.
        this.lastPosition = newPosition;

        int xAdjustment = switch (this.anchor) {
            // Integer division rounds down: a content width of 41 gives 20.
            case TopMiddle -> P0.r_2.g(popupContentSize) / 2;
            case TopRight -> P0.r_2.g(popupContentSize);
            case TopLeft -> 0;
        };

        long rounded = P0.o_2.a(
            MathKt.d(h0.f_2.o(newPosition)),
            MathKt.d(h0.f_2.p(newPosition))
        );

        // With an x value of 120 and TopMiddle at width 41, finalX is 120 minus 20, which is 100,
        // before anchorBounds.d() is added.
        int finalX = n_2.j(rounded) - xAdjustment;
        int finalY = n_2.k(rounded);
        return P0.o_2.a(
            anchorBounds.d() + finalX,
            anchorBounds.f() + finalY
        );
    }
}
