package text.selection;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.style.ResolvedTextDirection;

public abstract class CursorUtils {
    /**
     * When exactly one flag is set, the line of offset is used. Otherwise the line of the
     * preceding offset is used, clamped so offset 0 stays 0.
     */
    public static final float getCharOffset(TextLayoutResult layoutResult, int offset, boolean includeStart, boolean includeEnd) {
        // Exactly one of the flags set: use the offset itself, else the preceding character
        ResolvedTextDirection lineNum = layoutResult.getBidiRunDirection(includeStart && !includeEnd || !includeStart && includeEnd ? offset : Math.max(offset - 1, 0));
        return layoutResult.getHorizontalPosition(offset, lineNum == layoutResult.getParagraphDirection(offset));
    }

    public static final long getLineRange(TextLayoutResult layoutResult, int offset, boolean includeStart, boolean includeEnd) {
        int line = layoutResult.getLineForOffset(offset);
        // When the line of offset is at or past the line count, Offset.Unspecified (both
        // coordinates NaN) is returned.
        if (line >= layoutResult.getLineCount()) {
            return OffsetKt.Offset(Float.NaN, Float.NaN);
        }
        return OffsetKt.Offset(CursorUtils.getCharOffset(layoutResult, offset, includeStart, includeEnd), layoutResult.getLineBottom(line));
    }
}
