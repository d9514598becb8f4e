/*
 * Shared constants for selection handles: a width and height from the same call on 25, so they are
 * equal, and a tag object, each with a getter, plus shiftUp.
 */
package text.selection;

public abstract class SelectionHandleDefaults {
    private static final float HANDLE_WIDTH = P0.h_2.l((float)25);
    private static final float HANDLE_HEIGHT = P0.h_2.l((float)25);
    private static final B0.v_2 HANDLE_LOG_TAG = new B0.v_2("SelectionHandleInfo", null, 2, null);

    /**
     * Keeps the value from o unchanged and lowers the value from p by exactly 1 before rebuilding.
     */
    public static final long shiftUp(long offset) {
        float f = h0.f_2.o(offset);
        float f2 = h0.f_2.p(offset) - (float)1;
        return h0.g_2.a(f, f2);
    }

    public static final float getHandleHeight() {
        return HANDLE_HEIGHT;
    }

    public static final float getHandleWidth() {
        return HANDLE_WIDTH;
    }

    public static final B0.v_2 getHandleTag() {
        return HANDLE_LOG_TAG;
    }
}
