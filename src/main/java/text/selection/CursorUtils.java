package text.selection;

public abstract class CursorUtils {
    /**
     * When exactly one flag is set, the line of offset is used. Otherwise the line of the
     * preceding offset is used, clamped so offset 0 stays 0.
     */
    public static final float getCharOffset(D0.C_2 layoutResult, int offset, boolean includeStart, boolean includeEnd) {
        // Exactly one of the flags set: use the offset itself, else the preceding character
        int lineNum = layoutResult.c(includeStart && !includeEnd || !includeStart && includeEnd ? offset : Math.max(offset - 1, 0));
        return layoutResult.j(offset, lineNum == layoutResult.y(offset));
    }

    public static final long getLineRange(D0.C_2 layoutResult, int offset, boolean includeStart, boolean includeEnd) {
        int line = layoutResult.q(offset);
        // When layoutResult.c's line is at or past layoutResult.n(), the fixed h0.f_2.b.b() value
        // is returned.
        if (line >= layoutResult.n()) {
            return h0.f_2.b.b();
        }
        return h0.g_2.a(CursorUtils.getCharOffset(layoutResult, offset, includeStart, includeEnd), layoutResult.m(line));
    }
}
