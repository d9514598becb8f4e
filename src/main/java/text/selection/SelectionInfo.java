/*
 * Immutable record of one selection inside one text layout: its id, anchor, start and end offsets,
 * and previous offset. Positions and handles are resolved through AppConfig on each call rather
 * than cached, and the direction comes from comparing start with end.
 */
package text.selection;

public final class SelectionInfo {
    private final long selectionId;
    private final int anchorOffset;
    private final int rangeStart;
    private final int rangeEnd;
    private final int prevOffset;
    private final D0.C_2 textLayout;
    /**
     * Copied from D0.C_2 once, when this class initializes.
     */
    public static final int SHARED_FLAGS = D0.C_2.g;

    private final O0.i_2 getStartPosition() {
        // Resolved anew on every call, including each toString.
        return AppConfig.resolveAt(this.textLayout, this.rangeStart);
    }

    private final O0.i_2 getEndPosition() {
        return AppConfig.resolveAt(this.textLayout, this.rangeEnd);
    }

    /**
     * The handle carries the given offset and this selection's id, not the range bounds.
     */
    public final AuditView.Anchor createHandle(int offset) {
        return new AuditView.Anchor(AppConfig.resolveAt(this.textLayout, offset), offset, this.selectionId);
    }

    public final String getText() {
        return this.textLayout.l().j().h();
    }

    public final int getTextLength() {
        // Calls getText each time, so the length follows the layout's current text.
        return this.getText().length();
    }

    public final CrossStatus getDirection() {
        // With start 2 and end 5 the range is NOT_CROSSED; with 5 and 2 it is CROSSED; with equal
        // offsets it is COLLAPSED.
        if (this.rangeStart < this.rangeEnd) {
            return CrossStatus.NOT_CROSSED;
        }
        return this.rangeStart > this.rangeEnd ? CrossStatus.CROSSED : CrossStatus.COLLAPSED;
    }

    public final boolean hasRangeChanged(SelectionInfo other) {
        // Anchor, previous offset and layout are ignored, so two infos differing only in those
        // count as unchanged.
        return this.selectionId != other.selectionId || this.rangeStart != other.rangeStart || this.rangeEnd != other.rangeEnd;
    }

    public SelectionInfo(long selectionId, int anchorOffset, int rangeStart, int rangeEnd, int prevOffset, D0.C_2 textLayout) {
        this.selectionId = selectionId;
        this.anchorOffset = anchorOffset;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.prevOffset = prevOffset;
        this.textLayout = textLayout;
    }

    @Override
    public String toString() {
        // Each bound prints as the offset, a dash and its resolved position.
        return "SelectionInfo(id=" + this.selectionId + ", range=(" + this.rangeStart + '-' + this.getStartPosition() + ',' + this.rangeEnd + '-' + this.getEndPosition() + "), prevOffset=" + this.prevOffset + ')';
    }

    public final int getPrevOffset() {
        return this.prevOffset;
    }

    public final int getRangeEnd() {
        return this.rangeEnd;
    }

    public final int getRangeStart() {
        return this.rangeStart;
    }

    public final long getSelectionId() {
        return this.selectionId;
    }

    public final int getAnchorOffset() {
        return this.anchorOffset;
    }

    public final D0.C_2 getLayout() {
        return this.textLayout;
    }
}
