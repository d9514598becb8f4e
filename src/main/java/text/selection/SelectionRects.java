/*
 * Geometry helpers for selection: an inclusive point-in-rectangle test and a routine that maps a
 * container's bounds through its coordinates.
 */
package text.selection;

public abstract class SelectionRects {
    private static final h0.h_2 EMPTY_RECT;

    public static final boolean containsPoint(h0.h_2 rect, long offset) {
        // All four comparisons are inclusive, so a point lying exactly on an edge counts as
        // inside.
        return rect.i() <= h0.f_2.o(offset) && h0.f_2.o(offset) <= rect.j() && rect.l() <= h0.f_2.p(offset) && h0.f_2.p(offset) <= rect.e();
    }

    public static final h0.h_2 getSelectionBounds(v0.q_2 containerLayoutCoordinates) {
        h0.h_2 bounds = v0.r_2.c(containerLayoutCoordinates);
        // Maps the two values of the bounds through J and rebuilds a rectangle from them.
        return h0.i_2.a(containerLayoutCoordinates.J(bounds.m()), containerLayoutCoordinates.J(bounds.f()));
    }

    static {
        EMPTY_RECT = new h0.h_2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
                Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    }
}
